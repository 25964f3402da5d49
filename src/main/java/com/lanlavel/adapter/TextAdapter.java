/*
 * Keeps WorkAdapter's binding of one string per row and only swaps the layout to item_text_2.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.R;

import java.util.List;

/**
 * 文字列表(item_text_2)：只有一行名称
 */
public class TextAdapter extends WorkAdapter {

	public TextAdapter(List<String> list, Context context) {
		super(list, context);
		layoutId = R.layout.item_text_2;
	}
}
