/*
 * Binds menu-style rows of icon, name and red dot from MainListItem into main_list_item, with the
 * views cached in a ViewHolder tag. The icon view is a HintImageView, which also takes the count
 * text shown over the icon. FoundAdapter inherits this binding.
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
import com.lanlavel.widget.HintImageView;

import java.util.List;

/**
 * 提醒、数据等列表(main_list_item)：图标带数量角标，hint为true时显示红点。
 */
public class RemindAdapter extends BaseListAdapter<MainListItem> {

	public RemindAdapter(List<MainListItem> list, Context context) {
		super(list, context);
	}

	/**
	 * 替换数据，调用者随后notifyDataSetChanged
	 */
	public void setData(List<MainListItem> list) {
		// Only the reference is swapped; FoundAdapter.setList does the same.
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (HintImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_cycle = (ImageView) convertView.findViewById(R.id.iv_cycle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainListItem item = list.get(position);
		// id是图标资源，服务器下发的行没有(0)，显示占位
		holder.iv_icon.setImageResource(item.id != 0 ? item.id : R.color.light_grey);
		// 数量为空或"0"时不显示角标
		holder.iv_icon.setText(item.counts == null || "0".equals(item.counts) ? null : item.counts);
		holder.tv_name.setText(item.name);
		// Visibility is set both ways on each bind so a recycled row does not keep the previous
		// row's dot.
		holder.iv_cycle.setVisibility(item.hint ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		HintImageView iv_icon;
		TextView tv_name;
		ImageView iv_cycle;
	}
}
