/*
 * Reports connectivity broadcasts to the registered StartStopCallback: onStop when a Wi-Fi or
 * mobile network becomes connected and available, and onStart when the reported network is not.
 * Wi-Fi state broadcasts are only logged, and nothing reaches the callback until setListener has
 * been called.
 */
package com.garvafen.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.garvafen.app.callback.StartStopCallback;

/**
 * 检查当前网络监听,网络变化
 */
public class NetWorkChangeReceiver  extends BroadcastReceiver {
    /**
     * Set through setListener; while it is null, connectivity broadcasts are ignored.
     */
    private StartStopCallback listener;

    public void setListener(StartStopCallback listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo mNetworkInfo = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            //没有设置监听,则不操作
            if(listener==null)return;
            if (mNetworkInfo != null) {
                if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                    // A connected network of any other type calls neither method.
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || mNetworkInfo.getType() ==ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", describeNetworkType(mNetworkInfo.getType()) + "连上");
                        listener.onStop();
                    }
                } else {
                    Log.i("TAG", describeNetworkType(mNetworkInfo.getType()) + "断开");
                    listener.onStart();
                }
            }
        }
    }

    /**
     * The label is used only in logs; any type other than Wi-Fi or mobile gives an empty string.
     */
    private String describeNetworkType(int type) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI网络";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return "3G网络数据";
        } else {
            return "";
        }
    }
}
