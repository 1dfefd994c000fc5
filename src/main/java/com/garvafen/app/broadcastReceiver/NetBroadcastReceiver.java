/*
 * Listens for connectivity broadcasts and reports the current connection as Wi-Fi, mobile or none,
 * either to a registered callback or as an int code. onReceive and getNetworkType make the same
 * decision: below API 21 they query ConnectivityManager for each network type, and from 21 on they
 * map the code returned by NetworkUtils.getNetType. The callback must be installed with
 * setListener before the first broadcast arrives, since onReceive calls it without a null check.
 */
package com.garvafen.app.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetworkChangeListener listener;

    public interface NetworkChangeListener {
        void onWifi();

        void onMobile();

        void onNoNetwork();
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    /*网络类型 1为移动网络 0为WIFI 2位无连接*/
    public static int getNetworkType(Context context) {
        // Starts at 2 because the pre-21 branch has no else, so when neither Wi-Fi nor mobile is
        // connected the value stays 2.
        int type = 2;
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wi-Fi takes precedence: if both are connected the result is 0, the same as Wi-Fi
            // alone.
            if (wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                type = 0;
            } else if (wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
                type = 0;
            } else if (!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                type = 1;
            }
        } else {
            int netType = NetworkUtils.getNetType();
            // Codes 3 and 2 map to mobile (1) and code 0 maps to none (2); any other code, for
            // example 1 or 4, falls through to Wi-Fi (0).
            if (netType == 3 || netType == 2) {
                type = 1;
            } else if (netType == 0) {
                type = 2;
            } else {
                type = 0;
            }
        }
        return type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("网络状态发生变化");
        // Same branching as getNetworkType, but each outcome invokes a listener callback instead
        // of returning a code, so exactly one of onWifi, onMobile or onNoNetwork runs per
        // broadcast.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                listener.onWifi();
            } else if (wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
                listener.onWifi();
            } else if (!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                listener.onMobile();
            } else {
                listener.onNoNetwork();
            }

        } else {
            int netType = NetworkUtils.getNetType();
            if (netType == 3 || netType == 2) {
                listener.onMobile();
            } else if (netType == 0) {
                listener.onNoNetwork();
            } else {
                listener.onWifi();
            }

        }
    }
}
