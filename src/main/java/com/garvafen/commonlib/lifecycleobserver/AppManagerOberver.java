/*
 * Keeps a title for each activity and mirrors activity creation and destruction into
 * ActivityStackManager. withTitle stores a title in static state shared by all callers and returns
 * the one shared observer. The next ON_CREATE for an activity not yet in the map binds that title
 * to it and pushes it onto the stack. ON_DESTROY hands the stored title to finishActivity and
 * drops the entry, so the map holds an activity only between those two events.
 */
package com.garvafen.commonlib.lifecycleobserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.ActivityStackManager;

import java.util.HashMap;

public class AppManagerOberver implements LifecycleObserver {

    private static AppManagerOberver instance = new AppManagerOberver();
    private static String title;

    private HashMap<AppCompatActivity, String> activityTitles = new HashMap<AppCompatActivity, String>();

    public static AppManagerOberver withTitle(String title) {
        AppManagerOberver.title = title;
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {

        // The owner must be an AppCompatActivity, or these casts throw. An activity already in the
        // map keeps its first title and is not pushed a second time.
        if (!activityTitles.containsKey((AppCompatActivity) owner)) {
            activityTitles.put((AppCompatActivity) owner, title);
            ActivityStackManager.getInstance().pushActivityWithTitle((AppCompatActivity) owner, title);
        }

        LogUtils.log("testtitle", activityTitles.get((AppCompatActivity) owner));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner owner) {
        LogUtils.log("testtitle", ActivityStackManager.getInstance().getTopActivity() + "");

        // Passes the title bound at creation. It is null for an activity whose create event never
        // reached this observer.
        ActivityStackManager.getInstance().finishActivity((AppCompatActivity) owner, activityTitles.get((AppCompatActivity) owner));

        LogUtils.log("testtitle", ActivityStackManager.getInstance().getTopActivity() + "");

        activityTitles.remove((AppCompatActivity) owner);
    }

}
