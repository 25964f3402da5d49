/*
 * Keeps app state in the private SharedPreferences file "userInfos": screen metrics, login flags,
 * account fields, the last organisation, the last call time and an isCalled flag. A
 * privacy-agreement flag is kept in a separate file, "app_info". Every method opens its file by
 * name, so no setup is needed, and each getter reads the key its matching save method writes. Most
 * writes use commit, which writes synchronously; saveScreenInfo and saveCallTime use apply, which
 * persists in the background. clearAll resets the account and login keys but leaves screen
 * metrics, call time, isCalled and the privacy flag as they are.
 */
package com.lanlavel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * preference 工具类
 */
public class PreferenceUtils {

    /**
     * Returns 0 until saveScreenInfo has run; the same holds for width and density.
     */
    public static int getScreeHeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getInt("screenHeight", 0);
    }

    public static int getScreenWidth(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getInt("screenWidth", 0);
    }

    public static float getDensity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getFloat("density", 0);
    }

    public static void saveScreenInfo(Context context, int height, int width, float density) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("screenHeight", height);
        editor.putInt("screenWidth", width);
        // The three puts share one editor, so the apply chained onto the last put saves all of
        // them.
        editor.putFloat("density", density).apply();
    }

    public static void saveIsLogin(Context context, boolean isLogin) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("isLogin", isLogin);
        editor.commit();
    }

    /**
     * The password is stored as given, under the same "userPwd" key that saveUserPwd writes, so
     * the later call wins.
     */
    public static void saveUserInfo(Context context, String userName, String userPwd, String userId, String userMobile) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("userName", userName);
        editor.putString("userPwd", userPwd);
        editor.putString("userId", userId);
        // Stored under "mobile"; getMobile reads that key.
        editor.putString("mobile", userMobile);
        editor.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("userId", null);
    }

    public static String getMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("mobile", null);
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("userName", null);
    }

    public static String getUserPwd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("userPwd", null);
    }

    public static boolean getIsLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getBoolean("isLogin", false);
    }

    /**
     * Independent of isLogin; both default to false and are set by separate methods.
     */
    public static boolean getIsMobileLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getBoolean("isMobileLogin", false);
    }

    public static void saveIsMobileLogin(Context context, boolean isMobileLogin) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("isMobileLogin", isMobileLogin);
        editor.commit();
    }

    /**
     * 记录最后一次打开机构的信息
     * @param context
     * @param orgId，机构id
     * @param orgName，机构名
     */
    public static void saveOrgData(Context context, String orgId, String orgName) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("lastOrgId", orgId);
        editor.putString("lastOrgName", orgName);
        editor.commit();
    }

    /**
     * 保存用户信息
     * @param context
     * @param userInfo
     */
    public static void saveUserInfo(Context context, String userInfo) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("userInfo", userInfo);
        editor.commit();
    }

    /**
     * 记住用户密码
     * @param context
     * @param userPwd
     */
    public static void saveUserPwd(Context context, String userPwd) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("userPwd", userPwd);
        editor.commit();
    }

    /**
     * 获取用户信息
     * @param context
     */
    public static String getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("userInfo", null);
    }


    public static String getOrgId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        // The default is the four-character string "null", not a null reference, and clearAll
        // writes the same string. Callers must compare with "null" to detect that no organisation
        // is stored.
        return sp.getString("lastOrgId", "null");
    }

    public static String getOrgName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getString("lastOrgName", "null");
    }

    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Putting null for a string removes that key, so the matching getters fall back to their
        // null defaults.
        editor.putString("userName", null);
        editor.putString("userPwd", null);
        editor.putString("userId", null);
        editor.putString("mobile", null);
        // Both organisation keys are reset to the string "null", which matches the getters'
        // defaults.
        editor.putString("lastOrgId", "null");
        editor.putString("lastOrgName", "null");
        editor.putBoolean("isLogin", false);
        editor.putBoolean("isMobileLogin", false);
        editor.putString("userInfo", null);
        editor.commit();
    }

    public static long getCallTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        // When nothing has been saved yet, the current time is returned. An unset value therefore
        // looks like a call made just now: now minus getCallTime is about 0.
        return sp.getLong("lastCall", System.currentTimeMillis());

    }
    public static void saveCallTime(Context context, long lastCall) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        sp.edit().putLong("lastCall", lastCall).apply();
    }

    public static boolean getIsCalled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        return sp.getBoolean("isCalled", false);
    }

    public static void saveIsCalled(Context context,boolean isCalled) {
        SharedPreferences sp = context.getSharedPreferences("userInfos", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("isCalled", isCalled);
        editor.commit();
    }

    public static boolean getAgreementPrivacy(Context context) {
        // Kept in "app_info" rather than "userInfos", so clearAll and logout do not reset the
        // user's privacy consent.
        SharedPreferences sp = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        return sp.getBoolean("agreementPrivacy", false);
    }

    public static void setAgreementPrivacy(Context context, boolean agree) {
        SharedPreferences settings = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean("agreementPrivacy", agree);
        editor.commit();
    }
}
