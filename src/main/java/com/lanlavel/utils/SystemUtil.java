/*
 * Reads the app's own version name from the package manager and returns an empty string if the
 * package lookup fails.
 */
package com.lanlavel.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息工具类
 */
public class SystemUtil {

	/**
	 * 获取应用版本名
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
