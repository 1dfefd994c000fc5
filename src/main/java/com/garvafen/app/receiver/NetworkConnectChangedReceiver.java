/*
 * Logs Wi-Fi state, Wi-Fi network and connectivity broadcasts, and shows toasts on connectivity
 * changes. The three action checks are separate ifs, but a broadcast carries only one action, so
 * at most one branch runs. For CONNECTIVITY_ACTION the active network is read from
 * ConnectivityManager instead of the intent extra. A mobile connection and an active network that
 * is not connected each show a toast, while a null active network is only logged.
 */
package com.garvafen.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.garvafen.commonlib.base.CommonBaseApplication;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * DEBUG_TAG marks the raw state logs, and TAG marks the connection messages shown to the user.
     */
    public static final String DEBUG_TAG = "xxx";
    private static final String TAG = "demo_user";
    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e(DEBUG_TAG, "wifiState" + wifiState);
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // Only the CONNECTED state counts; connecting or suspended states log false.
                boolean isConnected = info.getState() == NetworkInfo.State.CONNECTED;
                Log.e(DEBUG_TAG, "isConnected" + isConnected);
            }
        }
        // 如果相等的话就说明网络状态发生了变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i(DEBUG_TAG, "CONNECTIVITY_ACTION");
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                       Log.e(TAG, "当前WiFi连接可用 ");
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.e(TAG, "当前移动网络连接可用 ");
                        CommonBaseApplication.showToastText("当前连接移动网络");


                    }
                } else {
                    CommonBaseApplication.showToastText("当前没有网络连接，请确保你已经打开网络");
                    Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                }

                // These detail logs run whenever an active network exists, whether or not it is
                // connected.
                Log.e(DEBUG_TAG, "info.getTypeName()" + info.getTypeName());
                Log.e(DEBUG_TAG, "getSubtypeName()" + info.getSubtypeName());
                Log.e(DEBUG_TAG, "getState()" + info.getState());
                Log.e(DEBUG_TAG, "getDetailedState()" + info.getDetailedState().name());
                Log.e(DEBUG_TAG, "getDetailedState()" + info.getExtraInfo());
                Log.e(DEBUG_TAG, "getType()" + info.getType());
            } else {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
            }
        }
    }
}
