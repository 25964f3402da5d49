/*
 * Binds settings rows of an icon and a name from MainListItem into setting_list_item, caching both
 * views in a ViewHolder tag.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.MainListItem;

import java.util.List;

/**
 * 设置列表(setting_list_item)：图标和名称
 */
public class SettingAdapter extends BaseListAdapter<MainListItem> {

	public SettingAdapter(List<MainListItem> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Views are looked up once per inflated row; recycled rows reuse the holder stored in
			// the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.setting_list_item, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainListItem item = list.get(position);
		// The id goes straight to setImageResource, without RemindAdapter's placeholder handling
		// for 0.
		holder.iv_icon.setImageResource(item.id);
		holder.tv_name.setText(item.name);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
