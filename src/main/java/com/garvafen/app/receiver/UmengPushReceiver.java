/*
 * Turns a push notification payload into in-app navigation. handlePushData parses the JSON extra
 * and stores the normalized url, its query and the notification text in the AppContext pending
 * fields. launchAppPage then picks the destination. When the main activity is running,
 * DeepLinkRouter routes at once from those fields; otherwise LaunchActivity or LoginActivity is
 * opened with hasLoginCheck set, and the pending fields stay in AppContext.
 */
package com.garvafen.app.receiver;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvafen.app.application.AppContext;
import com.garvafen.commonlib.base.ActivityStackManager;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义友盟处理通知
 */
public class UmengPushReceiver extends BroadcastReceiver {

    private static final String TAG = UmengPushReceiver.class.getSimpleName();


    /**
     * A null or empty extra returns before anything is stored, and a missing "url" key gives an
     * empty string to the router helpers. Parse errors are caught and printed here, and they leave
     * the pending fields untouched because the fields are assigned only after parsing succeeds.
     */
    public static void handlePushData(Context context, String umengExtra, String umengText) throws JSONException {

        if (umengExtra == null || StringUtils2.isEmpty(umengExtra.toString())) {
            return;
        }
        LogUtils.log("push_data", " ************ " + umengExtra);
        try {
            JSONObject extraResult = new JSONObject(umengExtra);
            String url = extraResult.optString("url", "");
            // All three pending fields are written before launchAppPage, which reads them back
            // when it routes at once.
            AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(url);
            AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(url);
            AppContext.getInstance().pendingKey3 = umengText;

            LogUtils.log("type", " ************ " + url);

            launchAppPage(context);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @TargetApi(21)
    public void onReceive(Context context, Intent intent) {
        // The payload arrives as a "bundle" extra holding the extra JSON, which defaults to an
        // empty string, and the notification text.
        Bundle mBundle = intent.getBundleExtra("bundle");
        String umengExtra = mBundle.getString("umeng_extra", "");
        String umengText = mBundle.getString("umeng_text");
        LogUtils.log("umengExtra", " ---------- " + umengExtra);
        try {
            handlePushData(context, umengExtra, umengText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The main screen counts as running when BLMainActivity.instance is set or the navigator finds
     * an unfinished instance. Logged in: route now, or start LaunchActivity. Logged out: route
     * now, or bring up LoginActivity if an unfinished one exists, otherwise LaunchActivity.
     * hasLoginCheck is true exactly when an activity is started instead of routing.
     * FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
     */
    private static void launchAppPage(Context context) {
        AppContext.getInstance();
        if (AppContext.getInstance().isLoggedIn()) {//说明已经登录
            Activity mainActivity = AppNavigator.getInstance().findActivity(BLMainActivity.class);
            LogUtils.log("mainActivity 000000 ", " ************ " + mainActivity);
            if (BLMainActivity.instance == null && (mainActivity == null || mainActivity.isFinishing())) {
                AppContext.getInstance().hasLoginCheck = true;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, LaunchActivity.class);
                context.startActivity(intent);


            } else {
                AppContext.getInstance().hasLoginCheck = false;
                LogUtils.log("aabbcc", "************ 2222");
                DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey
                        , AppContext.getInstance().pendingKey2
                        , AppContext.getInstance().pendingKey3
                        , null);
            }
        } else {//未登录
            Activity mainActivity = AppNavigator.getInstance().findActivity(BLMainActivity.class);
            LogUtils.log("mainActivity 111111 ", " ************ " + mainActivity);

            if (BLMainActivity.instance == null && (mainActivity == null || mainActivity.isFinishing())) {
                AppContext.getInstance().hasLoginCheck = true;
                Activity loginActivity = AppNavigator.getInstance().findActivity(LoginActivity.class);
                if (loginActivity != null && !loginActivity.isFinishing()) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, LaunchActivity.class);
                    context.startActivity(intent);
                }
            } else {
                AppContext.getInstance().hasLoginCheck = false;
                LogUtils.log("aabbcc", "************ 3333");
                DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey
                        , AppContext.getInstance().pendingKey2
                        , AppContext.getInstance().pendingKey3
                        , null);
            }
        }
    }
}
