/*
 * Fills three columns from TableThreeGrid's text1 to text3 in order, so ColumnAdapter looks up
 * only tv_item_1 to tv_item_3 for these rows.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;
import com.lanlavel.model.TableThreeGrid;

import java.util.List;

/**
 * 三列表格(item_table_three_column)，每格一个字段
 */
public class TableThreeAdapter extends ColumnAdapter<TableThreeGrid> {

	public TableThreeAdapter(List<TableThreeGrid> list, Context context) {
		super(list, context, R.layout.item_table_three_column);
	}

	@Override
	protected String[] texts(TableThreeGrid item) {
		return new String[] { item.text1, item.text2, item.text3 };
	}
}
