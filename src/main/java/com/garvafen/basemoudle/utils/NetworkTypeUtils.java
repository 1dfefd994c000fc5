/*
 * Classifies the active connection by ConnectivityManager type and, for mobile, by
 * TelephonyManager subtype into a generation label.
 */
package com.garvafen.basemoudle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型名："WIFI"、"2G"、"3G"、"4G"、"5G"，其他移动网络为 "MOBILE"，无网络为空串。
 */
public class NetworkTypeUtils {

    /**
     * The annotation only silences the lint check; getActiveNetworkInfo still needs the
     * ACCESS_NETWORK_STATE permission at run time.
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives the empty string.
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, also give the
        // empty string, the same as being offline.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case 20: // TelephonyManager.NETWORK_TYPE_NR
                return "5G";
            // Any subtype not listed, including an unknown one, reports just MOBILE.
            default:
                return "MOBILE";
        }
    }
}
