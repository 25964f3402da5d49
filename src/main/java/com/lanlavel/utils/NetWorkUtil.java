/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, by asking the system
 * ConnectivityManager about each network type in turn. isNetworkAvailable combines the two checks
 * and reports any exception they throw as no network.
 */
package com.lanlavel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断是否有网络连接
 */
public class NetWorkUtil {

    /**
     * 判断是否有网络连接 网络连接是否可用
     * @return WIFI或移动网络任一可用时返回true
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        try {
            // Wi-Fi is checked first. Because || short-circuits, the mobile check only runs when
            // Wi-Fi is down.
            if (isWifiDataEnable(context) || isMobileDataEnable(context)) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            // An exception thrown inside either check ends up here and becomes false, so callers
            // of this method never see it.
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWifiDataEnable(Context context) throws Exception {
        // A null context gives false here instead of failing in getSystemService.
        if(context == null){
            return false;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo can return null for a type the device does not have, so null counts as
        // not connected.
        boolean isWifiConn = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        return isWifiConn;
    }

    /**
     * 判断MOBILE网络是否可用
     */
    public static boolean isMobileDataEnable(Context context) throws Exception {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobileConn = connMgr.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        return isMobileConn;
    }



}
