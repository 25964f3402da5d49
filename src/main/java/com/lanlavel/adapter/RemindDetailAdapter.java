package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.RemindDetailItem;

import java.util.List;

/**
 * 提醒详情/生日提醒(remind_detail_list_item)：客户、级别、顾问、日期。
 * 已完成(isComplete)的行文字为灰色，未完成为黑色。
 */
public class RemindDetailAdapter extends BaseListAdapter<RemindDetailItem> {
	private static final int[] IDS = { R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4 };

	public RemindDetailAdapter(List<RemindDetailItem> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.remind_detail_list_item, parent, false);
			holder = new ViewHolder();
			for (int i = 0; i < IDS.length; i++) {
				holder.tv_items[i] = (TextView) convertView.findViewById(IDS[i]);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RemindDetailItem item = list.get(position);
		String[] texts = { item.text1, item.text2, item.text3, item.text4 };
		int color = context.getResources().getColor(item.isComplete ? R.color.grey_text : R.color.black_title);
		for (int i = 0; i < IDS.length; i++) {
			holder.tv_items[i].setText(texts[i]);
			holder.tv_items[i].setTextColor(color);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView[] tv_items = new TextView[IDS.length];
	}
}
