/*
 * Detects a device's vendor system build from system properties. Two of the checks read a property
 * by running the getprop command in a child process and reading its first output line. The other
 * check matches the manufacturer string, then reads a property through reflection and a package's
 * version code, and only logs what it finds.
 */
package com.lanlavel.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lanlavel.global.SysApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class RomUtils {
	private static final String TAG = "RomUtils";

	private static String getSystemProperty(String propName) {
		String line;
		BufferedReader input = null;
		java.lang.Process p = null;
		try {
			// Only the first line of getprop's output is kept. It is null when the command prints
			// nothing, so callers must handle null.
			p = Runtime.getRuntime().exec("getprop " + propName);
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			line = input.readLine();
			input.close();
		} catch (IOException ex) {
			Log.e(TAG, "Unable to read sysprop " + propName, ex);
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					Log.e(TAG, "Exception while closing InputStream", e);
				}
			}
			// The child process is destroyed in finally, so it does not outlive the call even
			// after a read error.
			if (p != null) {
				p.destroy();
			}
		}
		return line;
	}

	/**
	 * 判断是否是华为手机
	 */
	public static boolean isHuaweiRom() {
		String manufacturer = Build.MANUFACTURER;
		if (TextUtils.isEmpty(manufacturer)) {
			return false;
		}
		// The match is case-sensitive, so a manufacturer string in another case returns false.
		if (manufacturer.contains("HUAWEI")) {
			int emuiVersion = 0;
			try {
				Class<?> clazz = Class.forName("android.os.SystemProperties");
				Method method = clazz.getDeclaredMethod("get", String.class);
				String version = (String) method.invoke(clazz, "ro.build.hw_emui_api_level");
				// A missing or non-numeric property throws, is caught, and leaves emuiVersion at
				// 0.
				emuiVersion = Integer.parseInt(version);
			} catch (Exception e) {
				e.printStackTrace();
			}
			PackageManager pm = SysApp.mApplication.getPackageManager();
			PackageInfo pi = null;
			int versionCode = 0; // APK版本号
			try {
				pi = pm.getPackageInfo("com.huawei.hwid", 0);
				if(pi != null){
					versionCode = pi.versionCode;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			LogUtils.d("EMUI版本：" + emuiVersion + "移动服务版本:" + versionCode);
			// The level and versionCode are only logged. Any manufacturer containing the string
			// returns true whatever they are.
			return true;
		}

		return false;
	}

	public static boolean isMiuiRom() {
		String miuiVersionName = getSystemProperty("ro.miui.ui.version.name");
		return !TextUtils.isEmpty(miuiVersionName);
	}

	public static boolean isFlymeRom() {
		String buildUser = getSystemProperty("ro.build.user");
		// A null property gives false, because equalsIgnoreCase(null) is false.
		return "flyme".equalsIgnoreCase(buildUser);
	}
}
