package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.TableSevenGrid;

import java.util.List;

/**
 * 七列表格(item_table_seven_column)，每格一个字段，第一行为合计
 */
public class TableSevenAdapter extends BaseListAdapter<TableSevenGrid> {
	private static final int[] IDS = { R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6, R.id.tv_item_7 };

	public TableSevenAdapter(List<TableSevenGrid> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_table_seven_column, parent, false);
			holder = new ViewHolder();
			for (int i = 0; i < IDS.length; i++) {
				holder.tv_items[i] = (TextView) convertView.findViewById(IDS[i]);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableSevenGrid item = list.get(position);
		String[] texts = { item.text1, item.text2, item.text3, item.text4, item.text5, item.text6, item.text7 };
		for (int i = 0; i < IDS.length; i++) {
			holder.tv_items[i].setText(texts[i]);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView[] tv_items = new TextView[IDS.length];
	}
}
