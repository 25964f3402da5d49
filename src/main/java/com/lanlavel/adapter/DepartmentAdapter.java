/*
 * Binds DepartItem rows into department_item, caching the four text views in a ViewHolder tag on
 * first inflation so recycled views skip the lookups. The company and group pool adapters inherit
 * this binding unchanged.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.DepartItem;

import java.util.List;

/**
 * 部门池列表(department_item)：客户、车型、级别(战败页签isFail时为次数)、时间
 */
public class DepartmentAdapter extends BaseListAdapter<DepartItem> {

	public DepartmentAdapter(List<DepartItem> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.department_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_car = (TextView) convertView.findViewById(R.id.tv_car);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DepartItem item = list.get(position);
		holder.tv_name.setText(item.name);
		holder.tv_car.setText(item.car);
		// Rows on the failed tab show their count in the level column; for example an item with
		// isFail true and counts "3" shows 3 there, whatever its level.
		holder.tv_level.setText(item.isFail ? item.counts : item.level);
		holder.tv_time.setText(item.time);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_car;
		TextView tv_level;
		TextView tv_time;
	}
}
