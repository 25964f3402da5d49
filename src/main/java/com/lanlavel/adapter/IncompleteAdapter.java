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
 * 未完成任务(incomplete_list_item)：顾问和四个数量
 */
public class IncompleteAdapter extends BaseListAdapter<TableFiveGrid> {
	private static final int[] IDS = { R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5 };

	/**
	 * 行布局，子类可换成列相同的其他布局
	 */
	protected int layoutId = R.layout.incomplete_list_item;

	public IncompleteAdapter(List<TableFiveGrid> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = new ViewHolder();
			for (int i = 0; i < IDS.length; i++) {
				holder.tv_items[i] = (TextView) convertView.findViewById(IDS[i]);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableFiveGrid item = list.get(position);
		String[] texts = { item.text1, item.text2, item.text3, item.text4, item.text5 };
		for (int i = 0; i < IDS.length; i++) {
			holder.tv_items[i].setText(texts[i]);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView[] tv_items = new TextView[IDS.length];
	}
}
