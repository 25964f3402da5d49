/*
 * Binds a list of plain strings, one per row, into a layout holding a tv_text view; SmsAdapter and
 * TextAdapter change only layoutId.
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
 * 区域列表(item_text_1)：名称，右侧箭头表示可进入下一级
 */
public class WorkAdapter extends BaseListAdapter<String> {

	/**
	 * 行布局，子类可换成列相同的其他布局
	 */
	protected int layoutId = R.layout.item_text_1;

	public WorkAdapter(List<String> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// layoutId is read here rather than in the constructor, so subclasses that assign it
			// after super still get their own layout.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = new ViewHolder();
			holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_text.setText(list.get(position));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_text;
	}
}
