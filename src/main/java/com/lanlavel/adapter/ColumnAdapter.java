/*
 * Binds table rows whose cells are TextViews with ids tv_item_1 onward; a subclass picks the row
 * layout and returns each row's strings in column order through texts.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;

import java.util.List;

/**
 * 表格行的公共部分：第i列(tv_item_1起)显示texts(item)的第i个字段
 */
public abstract class ColumnAdapter<T> extends BaseListAdapter<T> {
	private static final int[] IDS = { R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6, R.id.tv_item_7 };
	/**
	 * 行布局，子类可换成列相同的其他布局
	 */
	protected int layoutId;

	public ColumnAdapter(List<T> list, Context context, int layoutId) {
		super(list, context);
		this.layoutId = layoutId;
	}

	/**
	 * 该行各列的文字
	 */
	protected abstract String[] texts(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] texts = texts(list.get(position));
		TextView[] cells;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			// The cell array is sized from the first row's texts and kept in the tag, so every row
			// must return the same number of strings, and at most seven, the length of IDS.
			cells = new TextView[texts.length];
			for (int i = 0; i < texts.length; i++) {
				cells[i] = (TextView) convertView.findViewById(IDS[i]);
			}
			convertView.setTag(cells);
		} else {
			cells = (TextView[]) convertView.getTag();
		}
		for (int i = 0; i < texts.length; i++) {
			cells[i].setText(texts[i]);
		}
		return convertView;
	}
}
