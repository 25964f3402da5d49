/*
 * Runs once per process before any screen, storing itself in mApplication and passing itself to
 * StringUtils.init.
 */
package com.lanlavel.global;

import android.app.Application;

import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.utils.StringUtils;

/**
 * 应用入口，保存全局的登录信息
 */
public class SysApp extends Application {
	/**
	 * 当前登录用户，登录成功后设置，退出时清空
	 */
	public static LoginInfoBean loginBean;

	public static SysApp mApplication;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
		StringUtils.init(this);
	}
}
