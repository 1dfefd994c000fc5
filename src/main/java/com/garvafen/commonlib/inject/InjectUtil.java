package com.garvafen.commonlib.inject;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lifecycle observer of an Activity: when it is created, every method of the Activity annotated
 * with {@link ClickInject} becomes the click listener of the views in viewId. The listener is a
 * proxy ({@link InjectHandler}, kind P_CLICK) that first records the click under the matching
 * statics name and then calls the method with the clicked view.
 */
public class InjectUtil implements LifecycleObserver {

    private final ArrayList<View> boundViews = new ArrayList<View>();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        if (!(owner instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) owner;
        for (Method method : activity.getClass().getDeclaredMethods()) {
            ClickInject inject = method.getAnnotation(ClickInject.class);
            if (inject == null) {
                continue;
            }
            method.setAccessible(true);
            int[] ids = inject.viewId();
            String[] statics = inject.statics();
            HashMap<Integer, String> names = new HashMap<Integer, String>();
            for (int i = 0; i < ids.length; i++) {
                names.put(ids[i], statics.length == 0 ? "" : statics[Math.min(i, statics.length - 1)]);
            }
            View.OnClickListener listener = (View.OnClickListener) Proxy.newProxyInstance(
                    View.OnClickListener.class.getClassLoader(), new Class[]{View.OnClickListener.class},
                    new InjectHandler(activity, method, InjectKind.P_CLICK, names, new ArrayList<String>()));
            for (int id : ids) {
                View view = activity.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                    boundViews.add(view);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        for (View view : boundViews) {
            view.setOnClickListener(null);
        }
        boundViews.clear();
    }
}
