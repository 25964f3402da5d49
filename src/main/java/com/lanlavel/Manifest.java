/*
 * Groups the app's custom permission name strings as public constants in a nested class, so other
 * code refers to them by field instead of by literal.
 */
package com.lanlavel;

/**
 * Manifest权限属性
 */
public final class Manifest {
	public static final class permission {
		public static final String lanlavel = "getui.permission.GetuiService.com.lanlavel";
		public static final String MESSAGE = "com.lanlavel.push.permission.MESSAGE";
		// 小米推送
		public static final String MIPUSH_RECEIVE = "com.lanlavel.permission.MIPUSH_RECEIVE";
		public static final String C2D_MESSAGE = "com.lanlavel.permission.C2D_MESSAGE";
	}
}
