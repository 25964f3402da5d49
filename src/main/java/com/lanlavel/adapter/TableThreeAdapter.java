package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.TableThreeGrid;

import java.util.List;

/**
 * 三列表格(item_table_three_column)，每格一个字段
 */
public class TableThreeAdapter extends BaseListAdapter<TableThreeGrid> {
	private static final int[] IDS = { R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3 };

	public TableThreeAdapter(List<TableThreeGrid> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_table_three_column, parent, false);
			holder = new ViewHolder();
			for (int i = 0; i < IDS.length; i++) {
				holder.tv_items[i] = (TextView) convertView.findViewById(IDS[i]);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableThreeGrid item = list.get(position);
		String[] texts = { item.text1, item.text2, item.text3 };
		for (int i = 0; i < IDS.length; i++) {
			holder.tv_items[i].setText(texts[i]);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView[] tv_items = new TextView[IDS.length];
	}
}
