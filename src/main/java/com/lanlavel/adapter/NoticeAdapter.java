/*
 * Binds notice rows from TableFiveGrid into item_list_notice, using only its first two text
 * fields, with a ViewHolder tag that recycled views reuse.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.TableFiveGrid;

import java.util.List;

/**
 * 公告列表(item_list_notice)：text1为公告内容，text2为日期
 */
public class NoticeAdapter extends BaseListAdapter<TableFiveGrid> {

	public NoticeAdapter(List<TableFiveGrid> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false gives the row the list's layout
			// params without adding it, which the list does itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_notice, parent, false);
			holder = new ViewHolder();
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableFiveGrid item = list.get(position);
		holder.tv_content.setText(item.text1);
		holder.tv_date.setText(item.text2);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_content;
		TextView tv_date;
	}
}
