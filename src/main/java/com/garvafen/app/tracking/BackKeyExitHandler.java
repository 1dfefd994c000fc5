/*
 * Double press of back to exit. The first back press shows a toast and sets exitPending, and a
 * task on the main-thread Handler clears it 2 seconds later. A second press inside that window
 * cancels the task and the toast and exits through AppNavigator. handleBackKey returns false on
 * the first press, leaving the event to the caller. handleExitKey returns true on both presses,
 * and before exiting it finishes and clears the stacks, reports usage time, removes the float
 * view, releases audio and notifies analytics.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.umeng.analytics.MobclickAgent;

public class BackKeyExitHandler {
    private final Activity activity;
    private Handler handler;

    private boolean exitPending;

    private Toast exitToast;

    public BackKeyExitHandler(Activity activity) {
        this.activity = activity;

        exitPending = false;

        handler = new Handler(Looper.getMainLooper());
    }


    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {

                handler.removeCallbacks(resetExitFlagTask);

                if (exitToast != null) {
                    exitToast.cancel();
                }
                AppNavigator.getInstance().exitApp(activity);
                return true;
            }

            exitPending = true;

            exitToast = CommonBaseApplication.createCenterToast(
                    activity.getResources().getString(R.string.tip_double_click_exit),
                    1, 0, Gravity.BOTTOM);

            exitToast.show();

            handler.postDelayed(resetExitFlagTask, 2000);
        }
        return false;
    }

    /**
     * Closes the 2-second window. It is removed before exit, so it cannot run against an exiting
     * app.
     */
    private Runnable resetExitFlagTask = new Runnable() {
        @Override
        public void run() {
            exitPending = false;

            if (exitToast != null) {
                exitToast.cancel();
            }
        }
    };


    public boolean handleExitKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                AppNavigator.getInstance().finishAllActivities();
                AppNavigator.getInstance().clearActivityStack();
                AppNavigator.getInstance().clearTitleStack();
                ServerApi.reportUsingTime();
                handler.removeCallbacks(resetExitFlagTask);
                if (exitToast != null) {
                    exitToast.cancel();
                }
                FloatViewManager.removeFloatView(AppContext.getInstance().getApplicationContext());
                AudioPlayerManager.releaseAll();
                MobclickAgent.onKillProcess(AppContext.getInstance());
                AppNavigator.getInstance().exitApp(activity);
                return true;
            }

            exitPending = true;

            exitToast = CommonBaseApplication.createCenterToast(
                    activity.getResources().getString(R.string.tip_double_click_exit),
                    1, 0,
                    Gravity.BOTTOM);

            if (exitToast != null) {
                exitToast.show();
            }

            // Each first press schedules a new reset. A later first press can only happen after
            // the previous reset ran, so resets do not pile up.
            handler.postDelayed(resetExitFlagTask, 2000);
            return true;
        }
        return false;
    }
}
