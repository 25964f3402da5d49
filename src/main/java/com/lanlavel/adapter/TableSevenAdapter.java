/*
 * Fills seven columns from text1 to text7, which uses every id ColumnAdapter has, so this is the
 * widest table it can bind.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;
import com.lanlavel.model.TableSevenGrid;

import java.util.List;

/**
 * 七列表格(item_table_seven_column)，每格一个字段，第一行为合计
 */
public class TableSevenAdapter extends ColumnAdapter<TableSevenGrid> {

	public TableSevenAdapter(List<TableSevenGrid> list, Context context) {
		super(list, context, R.layout.item_table_seven_column);
	}

	@Override
	protected String[] texts(TableSevenGrid item) {
		return new String[] { item.text1, item.text2, item.text3, item.text4, item.text5, item.text6, item.text7 };
	}
}
