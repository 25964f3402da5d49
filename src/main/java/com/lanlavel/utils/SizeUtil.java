/*
 * Converts density-independent pixels to screen pixels.
 */
package com.lanlavel.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class SizeUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 10dp at density 1.5 gives 15.
		return (int) (dpValue * scale + 0.5f);
	}
}
