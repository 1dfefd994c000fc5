/*
 * Receives push message bodies from the Umeng push SDK, parses each into a UMessage, and uses the
 * "url" inside its "action" extra to decide what to do. It can route straight to a user page,
 * refresh study data, or post a system notification. The notification is built by one of two
 * methods chosen by SDK level. Both wrap the action string in a Bundle for a broadcast to
 * UmengPushReceiver and take their id from setUnreadCount. setUnreadCount consumes the app-wide
 * requestCode counter in AppContext, records the url's normalized path and query in AppContext's
 * pending fields, and flags the running main activity's study fragment as unread.
 */
package com.garvafen.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.receiver.UmengPushReceiver;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.CommonDialog;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();
    private CommonDialog dialog;
    /**
     * Holds the most recently built notification; each create method overwrites it, as it does the
     * notification manager field.
     */
    private Notification mNotification;
    private NotificationManager mNotificationManager;

    /**
     * Builds a notification with the platform Notification.Builder. onMessage uses it when SDK_INT
     * is M or lower. Tapping it fires a broadcast to UmengPushReceiver carrying the action string
     * under "umeng_extra" inside a Bundle stored as "bundle".
     */
    @SuppressLint({ "WrongConstant" })
    private void createLowerVersionNotification(Context context, UMessage message) {
        LogUtils.d("1111111 msg.toString()", " ------ " + message.toString() + "__" + message.extra.get("action"));

        mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);

        // A missing action becomes "" so the bundle always holds a string and setUnreadCount
        // returns right after taking an id.
        String action = message.extra.get("action");
        if (StringUtils2.isEmpty(action)) {
            action = "";
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("umeng_extra", action);
        intent.putExtra("bundle", bundle);

        intent.setClass(getApplicationContext(), UmengPushReceiver.class);
        // The same id serves as the PendingIntent request code and the notify id. Distinct request
        // codes stop FLAG_UPDATE_CURRENT from overwriting the extras of earlier notifications'
        // intents. With requestCode 5, this notification uses 5 and the next uses 6.
        int notificationId = setUnreadCount(action);
        LogUtils.d("1111111 notificationId", " ===== " + notificationId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification));

        builder.setAutoCancel(true);
        builder.setContentTitle(message.title);
        builder.setContentText(message.text);
        builder.setContentIntent(PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        mNotification = builder.build();

        // Sound and high priority are set on the built object through the fields that pre-channel
        // platforms read.
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.priority = Notification.PRIORITY_HIGH;
        this.mNotificationManager = ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE));
        mNotificationManager.notify(notificationId, mNotification);

        LogUtils.d("1111111 msg.toString()", " ------ 通知创建完成");
    }

    /**
     * Returns the current AppContext requestCode and increments it, so each call yields a new id
     * whatever the action holds. For a non-empty action that parses as JSON, it stores the url's
     * normalized path and query in pendingKey and pendingKey2. It then sets the study fragment's
     * unread flag when the main activity and fragment exist. On a JSONException the pending fields
     * stay as they were and the id is still returned.
     */
    private int setUnreadCount(String action) {
        int notificationId = AppContext.getInstance().requestCode;
        AppContext.getInstance().requestCode = (1 + AppContext.getInstance().requestCode);
        if (StringUtils2.isEmpty(action))
            return notificationId;

        String url = "";
        try {
            JSONObject json = new JSONObject(action);
            url = json.optString("url", "");
            AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(url);
            AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(url);
            if (AppContext.getInstance().pendingKey.equals("/blxk/official/news")) {
                if (BLMainActivity.instance == null)
                    return notificationId;
                if (BLMainActivity.instance.getStudyFragment() == null)
                    return notificationId;
                BLMainActivity.instance.getStudyFragment().setHasUnread(true);
                return notificationId;
            }
            if (BLMainActivity.instance == null)
                return notificationId;
            if (BLMainActivity.instance.getStudyFragment() == null)
                return notificationId;
            BLMainActivity.instance.getStudyFragment().setHasUnread(true);
            return notificationId;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notificationId;
    }

    /**
     * Acts only when the url's normalized path is "/blxk/home/order". It stores the path and query
     * in AppContext and shows the order notice for the first query value, unless the router
     * already shows a dialog. Invalid action JSON is ignored.
     */
    private void unClickPushMsg(String action) {
        try {
            JSONObject json = new JSONObject(action);
            String url = json.optString("url", "");
            String path = DeepLinkRouter.getInstance().normalizeUrl(url);
            if (path.equals("/blxk/home/order")) {
                AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(url);
                AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(url);
                LogUtils.d("push_unclick1", new StringBuilder(String.valueOf(AppContext.getInstance().pendingKey.equals("/blxk/home/order"))).toString() + "test" + AppContext.getInstance().pendingKey);

                LogUtils.d("push_unclick", "test" + AppContext.getInstance().pendingKey + "__" + AppContext.getInstance().pendingKey2);
                // For a query "id=42&x=1", splitting on "&" gives "id=42", and splitting that on
                // "=" gives "42".
                String firstQueryValue = AppContext.getInstance().pendingKey2.split("&")[0].split("=")[1];
                if (!DeepLinkRouter.getInstance().isDialogShowing())
                    DeepLinkRouter.getInstance().showOrderNotice(firstQueryValue);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Posts the notification with a custom RemoteViews layout. onMessage uses it when SDK_INT is
     * above M. On O and later it first registers the high-importance channel "channel_id", which
     * is needed because those platforms do not show notifications without a channel. Re-creating
     * an existing channel id just updates it.
     */
    @SuppressLint({ "NewApi" })
    public void createNotification(Context context, UMessage message) {
        LogUtils.d("msg.toString()", " ------ " + message.toString() + "__" + message.extra.get("action"));

        mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        boolean hasChannel = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasChannel = true;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            if (this.mNotificationManager != null) {
                this.mNotificationManager.createNotificationChannel(channel);
            }
        }

        // The channel-less builder serves pre-O devices and is replaced once a channel exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        if (hasChannel)
            builder = new NotificationCompat.Builder(context, "channel_id");
        RemoteViews views = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_view);
        views.setTextViewText(R.id.notification_title, message.title);
        views.setTextViewText(R.id.notification_text, message.text);
        views.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_notification);
        builder.setContent(views);
        builder.setLargeIcon(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_notification)));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        String action = message.extra.get("action");
        if (StringUtils2.isEmpty(action)) {
            action = "";
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("umeng_extra", action);
        intent.putExtra("bundle", bundle);

        intent.setClass(getApplicationContext(), UmengPushReceiver.class);
        // The id comes from the same counter as the lower-version path, so the two builders never
        // reuse each other's ids within a process.
        int notificationId = setUnreadCount(action);
        LogUtils.d("notificationId", " ===== " + notificationId);
        builder.setContentIntent(PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        mNotification = builder.build();
        // The contentView is set again after build so the custom layout is what gets shown.
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.contentView = views;
        mNotification.priority = Notification.PRIORITY_HIGH;

        this.mNotificationManager.notify(notificationId, mNotification);

        LogUtils.d("msg.toString()", " ------ 通知创建完成");
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        String str = intent.getStringExtra("body");
        String[] params;
        UMessage msg;
        try {
            JSONObject json = new JSONObject(str);
            msg = new UMessage(json);

            LogUtils.d(TAG, "message=" + str);
            LogUtils.d(TAG, "custom=" + msg.extra.toString());
            LogUtils.d(TAG, "title=" + msg.title);
            LogUtils.d(TAG, "text=" + msg.text);

            str = msg.extra.get("action");
            if (StringUtils2.isEmpty(str)) {
                str = "";
            }
            try {
                LogUtils.d("content", " ========= " + str);
                if (!StringUtils2.isEmpty(str)) {
                    json = new JSONObject(str);
                    str = json.optString("url");
                    LogUtils.d("jumpUrl", " ========= " + str);

                    if (StringUtils2.isEmpty(str)){
                        LogUtils.d("推送通知", " ----------------------- 推送通知");

                        // Devices above M get the custom layout; M and below get the plain
                        // builder.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            createNotification(context, msg);
                            return;
                        }
                        createLowerVersionNotification(context, msg);
                        return;
                    }
                    if (str.startsWith("blxk://users/username?")) {
                        str = str.replace("blxk://users/username?", "");
                        LogUtils.d("params", " ========= " + str);
                        params = str.split("&");

                        String tryId = "";
                        String username = "";
                        if (params != null && params.length > 0) {
                            for (int i = 0; i < params.length; i++) {
                                if (params[i].contains("try_id")) {
                                    String[] pair = params[i].split("=");
                                    if (pair != null && pair.length > 1) {
                                        tryId = pair[1];
                                    }
                                }else if (params[i].contains("username")) {
                                    String[] pair = params[i].split("=");
                                    if (pair != null && pair.length > 1) {
                                        username = pair[1];
                                    }
                                }
                            }

                            // The query is rebuilt from only the two extracted values in a fixed
                            // order, and the message text goes along with it.
                            DeepLinkRouter.getInstance().route("/blxk/users/username", "try_id=" + tryId + "&username=" + username, msg.text, null);
                            return;
                        }
                    } else  if (str.startsWith("blxk://study")) {
                        // The study refresh needs the main activity; without it the message is
                        // dropped silently.
                        if (BLMainActivity.instance != null) {
                            ServerApi.loadAppConfig(BLMainActivity.instance);
                            BLMainActivity.instance.refreshBLStudyData();
                        }

                    }else {
                        LogUtils.d("推送通知", " ----------------------- 推送通知");

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            createNotification(context, msg);
                            return;
                        }
                        createLowerVersionNotification(context, msg);
                        return;
                    }

                }
            } catch (JSONException e) {
                // Reached when the action extra is not valid JSON; no notification is shown.
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {
            // Any other failure, including an unparsable body, ends handling silently.
            return;
        }
    }
}
