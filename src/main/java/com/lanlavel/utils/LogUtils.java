/*
 * Writes info and debug lines to the Android log under one shared tag.
 */
package com.lanlavel.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
	private static final String TAG = "lanlavel";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
