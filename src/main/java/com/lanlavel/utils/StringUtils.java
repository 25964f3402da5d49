/*
 * Holds the application Context for resource strings and for saving the signed-in user, and checks
 * passwords. init must run before get, or get returns null.
 */
package com.lanlavel.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanlavel.global.SysApp;

/**
 * 全局字符串及用户信息工具类，由SysApp初始化
 */
public class StringUtils {
	private static StringUtils instance;
	private Context context;

	private StringUtils(Context context) {
		// Keeping the application context means no activity is held by this long-lived instance.
		this.context = context.getApplicationContext();
	}

	public static void init(Context context) {
		instance = new StringUtils(context);
	}

	public static StringUtils get() {
		return instance;
	}

	public String getString(int resId) {
		return context.getString(resId);
	}

	/**
	 * 保存当前登录用户信息
	 */
	public void saveUserInfo() {
		PreferenceUtils.saveUserInfo(context, SysApp.loginBean == null ? null : JSON.toJSONString(SysApp.loginBean));
	}

	/**
	 * 密码规则：6-16位，字母和数字的组合（见new_pwd_rule）
	 */
	public static boolean isMatchPassword(String pwd) {
		// The lookaheads require at least one letter and one digit, and the class allows 6 to 16
		// ASCII letters or digits. For example, "abc123" passes, while "123456" and "abc12" fail.
		return pwd != null && pwd.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{6,16}$");
	}
}
