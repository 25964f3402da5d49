/*
 * Binds approval rows, one DepartItem per row, into the approve_item layout. The first bind of a
 * row view looks up its five text views once and stores them in a ViewHolder tag. Later binds of a
 * recycled view reuse that holder and only set text and colour.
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
 * 审批列表(approve_item)：客户、车型、级别、日期、状态(1待审批，2已完成)
 */
public class ApproveAdapter extends BaseListAdapter<DepartItem> {

	public ApproveAdapter(List<DepartItem> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.approve_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_car = (TextView) convertView.findViewById(R.id.tv_car);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DepartItem item = list.get(position);
		holder.tv_name.setText(item.name);
		holder.tv_car.setText(item.car);
		holder.tv_level.setText(item.level);
		holder.tv_time.setText(item.time);
		// Only state 1 counts as pending; any other value, not just 2, shows the finished label.
		// Both branches set the colour because a recycled view keeps whatever colour its previous
		// row had.
		if (item.state == 1) {
			holder.tv_state.setText(R.string.wait_approval);
			holder.tv_state.setTextColor(context.getResources().getColor(R.color.orange_text));
		} else {
			holder.tv_state.setText(R.string.finish);
			holder.tv_state.setTextColor(context.getResources().getColor(R.color.grey_text));
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_car;
		TextView tv_level;
		TextView tv_time;
		TextView tv_state;
	}
}
