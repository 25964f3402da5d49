/*
 * Binds help entries as a title with an answer below it that is shown or hidden per entry. The
 * isClick flag lives on each Help object, so changing it and calling notifyDataSetChanged expands
 * or collapses that row.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.Help;

import java.util.List;

/**
 * 帮助中心(item_text_3)：问题标题，isClick为true时展开显示答案
 */
public class HelpAdapter extends BaseListAdapter<Help> {

	public HelpAdapter(List<Help> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text_3, parent, false);
			holder = new ViewHolder();
			holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Help help = list.get(position);
		holder.tv_text.setText(help.helpTitle);
		holder.tv_content.setText(help.helpText);
		// Visibility is set both ways on every bind; otherwise a recycled view from an expanded
		// row would show its answer under a collapsed one.
		holder.tv_content.setVisibility(help.isClick ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_text;
		TextView tv_content;
	}
}
