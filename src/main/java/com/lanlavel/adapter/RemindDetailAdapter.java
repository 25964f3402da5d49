/*
 * Fills four columns from text1 to text4 through ColumnAdapter, then recolours every cell of the
 * row by completion.
 */
package com.lanlavel.adapter;

import android.content.Context;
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
public class RemindDetailAdapter extends ColumnAdapter<RemindDetailItem> {

	public RemindDetailAdapter(List<RemindDetailItem> list, Context context) {
		super(list, context, R.layout.remind_detail_list_item);
	}

	@Override
	protected String[] texts(RemindDetailItem item) {
		return new String[] { item.text1, item.text2, item.text3, item.text4 };
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		int color = context.getResources().getColor(list.get(position).isComplete ? R.color.grey_text : R.color.black_title);
		// The tag is the TextView array that ColumnAdapter stored, so all four cells get the
		// colour. Setting it on every bind keeps a recycled row from showing the previous row's
		// colour.
		for (TextView cell : (TextView[]) view.getTag()) {
			cell.setTextColor(color);
		}
		return view;
	}
}
