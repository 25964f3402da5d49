/*
 * Keeps the rows and context that subclasses bind from; count and item lookups read the list
 * directly.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的公共部分：数据列表和上下文
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> list;
	protected Context context;

	public BaseListAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when rows move.
		return position;
	}
}
