/*
 * Fills five table columns from TableFiveGrid's text1 to text5 in order; MoveAdapter reuses this
 * mapping with another row layout.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;
import com.lanlavel.model.TableFiveGrid;

import java.util.List;

/**
 * 未完成任务(incomplete_list_item)：顾问和四个数量
 */
public class IncompleteAdapter extends ColumnAdapter<TableFiveGrid> {

	public IncompleteAdapter(List<TableFiveGrid> list, Context context) {
		super(list, context, R.layout.incomplete_list_item);
	}

	@Override
	protected String[] texts(TableFiveGrid item) {
		return new String[] { item.text1, item.text2, item.text3, item.text4, item.text5 };
	}
}
