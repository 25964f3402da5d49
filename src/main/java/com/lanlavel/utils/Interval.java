package com.lanlavel.utils;

/**
 * 提示显示及退出前等待的时长（毫秒）
 */
public class Interval {
	/**
	 * 提示信息显示时长
	 */
	public static final long update = 2000;
	/**
	 * 操作成功后到退出的等待时长
	 */
	public static final long logout = 1500;
}
