/*
 * Turns status codes from the server into navigation and logout actions on an Activity, and shows
 * toast messages for request states. redirect and logout do nothing when the activity is null or
 * finishing. Where redirect logs the user out, it starts the next screen, posts a LogoutEvent on
 * the default EventBus and stores isLogin as false. logout also drops the in-memory login bean,
 * the stored user info, password and mobile-login flag, and all cookies through clear.
 */
package com.lanlavel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.gy.code.comfig.SystemConfig;
import com.lanlavel.R;
import com.lanlavel.activity.login.BindWithLoginActivity;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.setting.InitPwdActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.global.SysApp;

import de.greenrobot.event.EventBus;

public class RedirectUtils {

    public static void redirect(Activity context, int code) {
        if (context == null || context.isFinishing()) {
            return;
        }

        Intent intent;
        switch (code) {
            // Code 6 opens the bind screen and stores isLogin as false, but unlike codes 7, 9, 10
            // and 11 it posts no LogoutEvent.
            case 6:
                intent = new Intent(context, BindWithLoginActivity.class);
                intent.putExtra("hasInitPwd", true);
                intent.putExtra("openLoginPage", false);
                context.startActivity(intent);
                PreferenceUtils.saveIsLogin(context, false);
                break;
            case 7:
                intent = new Intent(context, InitPwdActivity.class);
                intent.putExtra("openLoginPage", false);
                intent.putExtra("fromBind", false);
                context.startActivity(intent);
                EventBus.getDefault().post(new LogoutEvent());
                PreferenceUtils.saveIsLogin(context, false);
                break;
            // Code 2004, like any code not listed here, leaves the screen and login state
            // unchanged.
            case 2004:
                break;
            // Codes 9, 10 and 11 take identical steps: open login, post LogoutEvent, store isLogin
            // as false.
            case 9:
                context.startActivity(new Intent(context, LoginActivity.class));
                EventBus.getDefault().post(new LogoutEvent());
                PreferenceUtils.saveIsLogin(context, false);
                break;
            case 10:
                context.startActivity(new Intent(context, LoginActivity.class));
                EventBus.getDefault().post(new LogoutEvent());
                PreferenceUtils.saveIsLogin(context, false);
                break;
            case 11:
                context.startActivity(new Intent(context, LoginActivity.class));
                EventBus.getDefault().post(new LogoutEvent());
                PreferenceUtils.saveIsLogin(context, false);
                break;
        }
    }

    public static void logout(Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        SysApp.loginBean = null;
        PreferenceUtils.saveIsLogin(context, false);
        // Passing null removes the stored userInfo and userPwd keys.
        PreferenceUtils.saveUserInfo(context, null);
        PreferenceUtils.saveUserPwd(context, null);
        PreferenceUtils.saveIsMobileLogin(context, false);
        // Cookies are cleared before LoginActivity is started, so the login page does not see the
        // old session.
        clear(context);

        // 跳转到登录页
        context.startActivity(new Intent(context, LoginActivity.class));
        EventBus.getDefault().post(new LogoutEvent());
    }

    @SuppressWarnings("deprecation")
    public static void clear(Activity context) {

        // The shared cookie collection is cleared only when it exists; the WebView cookies below
        // are cleared either way.
        if (SystemConfig.cookies != null) {
            SystemConfig.cookies.clear();
        }

        try {
            // The deprecated CookieSyncManager is still driven here, hence the suppression. The
            // final sync flushes the removals, and any exception is caught so the logout steps
            // after clear still run.
            CookieSyncManager cookieSyncManager = CookieSyncManager
                    .createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleMsg(Context context,int state, String msg) {
        if(context == null){
            return;
        }
        // State 1 shows nothing. State 9 ignores msg and shows the localized timeout text. States
        // 2 and 10, and every other state, show msg as given.
        switch (state) {
            case 1:
                break;
            case 2:
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(context, StringUtils.get().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
                break;
            case 10:
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
