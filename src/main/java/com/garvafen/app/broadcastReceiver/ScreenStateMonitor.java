/*
 * Forwards the system screen-on, screen-off and user-present broadcasts to one listener. The
 * receiver is registered on the first setListener call, against the application context when there
 * is one. Later calls only swap the listener.
 */
package com.garvafen.app.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮、灭和解锁：setListener 后开始接收系统广播并转给 ScreenStateListener。
 */
public class ScreenStateMonitor {

    private final Context context;
    private ScreenStateListener listener;
    /**
     * Keeps registerReceiver to a single call, however many times the listener is replaced.
     */
    private boolean registered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts that arrive after setListener(null), or that carry no action, are
            // dropped.
            if (listener == null || action == null) {
                return;
            }
            // Each action maps to exactly one listener method; any other action is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenStateMonitor(Context context) {
        // Prefers the application context so the registration is tied to the app, not to the
        // lifetime of the context passed in; it falls back to that context if
        // getApplicationContext returns null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
        // The listener is stored before this check, so a replacement listener takes effect at once
        // even when no new registration happens.
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Screen on and off broadcasts are delivered only to receivers registered at runtime,
            // so a manifest entry could not take the place of this call.
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onUserPresent();

        void onScreenOff();
    }
}
