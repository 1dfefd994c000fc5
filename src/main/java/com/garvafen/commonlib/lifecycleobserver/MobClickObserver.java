/*
 * Reports activity visits to MobclickAgent from lifecycle events. On resume it starts a session
 * and a page named by the activity's fully qualified class name, and on pause it ends both. One
 * shared instance serves every owner it is registered with. Owners that are not an
 * AppCompatActivity are ignored and produce no reports.
 */
package com.garvafen.commonlib.lifecycleobserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.garvafen.basemoudle.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class MobClickObserver implements LifecycleObserver {

    private static final MobClickObserver instance = new MobClickObserver();

    public static MobClickObserver getInstance() {
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {

        if (owner instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) owner;
            LogUtils.log("testmobclickpause",activity.getClass().getName());
            MobclickAgent.onPause(activity);
            // The page name must equal the one given to onPageStart in onResume for the pair to
            // match. Two instances of the same class share one name.
            MobclickAgent.onPageEnd(activity.getClass().getName());
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        if (owner instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) owner;
            LogUtils.log("testmobclickresume",activity.getClass().getName());
            MobclickAgent.onResume(activity);
            MobclickAgent.onPageStart(activity.getClass().getName());
        }
    }

}
