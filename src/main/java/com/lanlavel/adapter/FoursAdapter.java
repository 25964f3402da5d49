/*
 * Binds one organisation name per row into fours_list_item. The single text view is looked up on
 * first inflation and cached in a ViewHolder tag, so recycled views skip the lookup.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.FirstListData;

import java.util.List;

/**
 * 机构列表(fours_list_item)：机构名称
 */
public class FoursAdapter extends BaseListAdapter<FirstListData> {

	public FoursAdapter(List<FirstListData> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fours_list_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only org_name is shown; the other fields of FirstListData are not read by this adapter.
		holder.tv_name.setText(list.get(position).org_name);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
	}
}
