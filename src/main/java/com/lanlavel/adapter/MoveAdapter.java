/*
 * Keeps IncompleteAdapter's five-column mapping and swaps only the row layout.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;
import com.lanlavel.model.TableFiveGrid;

import java.util.List;

/**
 * 转入转出记录(item_table_five_column)：客户、车系、级别、原顾问、操作人，列同IncompleteAdapter
 */
public class MoveAdapter extends IncompleteAdapter {

	public MoveAdapter(List<TableFiveGrid> list, Context context) {
		super(list, context);
		// Setting this after super works because layoutId is read only when a row is inflated.
		layoutId = R.layout.item_table_five_column;
	}
}
