/*
 * Keeps WorkAdapter's one-string-per-row binding and only swaps the layout to item_sms_template.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;

import java.util.List;

/**
 * 短信模板列表(item_sms_template)：模板名称，右侧箭头进入详情
 */
public class SmsAdapter extends WorkAdapter {

	public SmsAdapter(List<String> list, Context context) {
		super(list, context);
		layoutId = R.layout.item_sms_template;
	}
}
