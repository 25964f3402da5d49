/*
 * Reuses RemindAdapter's row binding for the discovery list.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.model.MainListItem;

import java.util.List;

/**
 * 发现列表(main_list_item)：行来自found.json，样式同RemindAdapter。
 */
public class FoundAdapter extends RemindAdapter {

	public FoundAdapter(List<MainListItem> list, Context context) {
		super(list, context);
	}

	/**
	 * 替换数据，调用者随后notifyDataSetChanged
	 */
	public void setList(List<MainListItem> list) {
		// Works the same as RemindAdapter.setData, since both assign the inherited list field.
		this.list = list;
	}
}
