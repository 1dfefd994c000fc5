/*
 * Every broadcast is logged on entry. For phone-state broadcasts, the receiver reads the current
 * call state from TelephonyManager, passes it as an int to the PositionCallback set through
 * setListener, and then logs that state with the incoming number from the intent.
 */
package com.garvafen.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garvafen.app.callback.PositionCallback;
import com.garvafen.basemoudle.utils.LogUtils;

/**
 * 查询当前通话状态
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    private PositionCallback listener;
    private TelephonyManager telephonyManager;

    public void setListener(PositionCallback listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("phoneCome==","有电话进来了");
        if(TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            // The state is taken from the service at the moment of receipt, not from the intent's
            // state extra.
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//获取系统服务
            // 获取当前电话状态
            int state = telephonyManager.getCallState();
            telephonyManager = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // The listener receives the raw CALL_STATE_ value (idle, ringing or offhook) before
            // the logging below.
            listener.onPositionSet(state);
            switch (state){
                case TelephonyManager.CALL_STATE_RINGING: // 有电话进来了
                    Log.i("test", "有电话进来了"+phoneNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i("test", "通话中"+phoneNumber);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i("test", "通话结束了"+phoneNumber);
                    break;
            }
        }
    }

}
