/*
 * Stops any animation on each key of a view-to-position map and then empties the map. A null map
 * is ignored and null keys are skipped.
 */
package com.garvafen.basemoudle.utils;

import android.view.View;

import java.util.Map;

/**
 * 记录控件位置的 Map 用完后的清理：把控件的动画停掉，再清空 Map，避免继续引用已销毁页面的控件。
 */
public class ViewMapUtils {

    public static void clearViews(Map<View, int[]> views) {
        if (views == null) {
            return;
        }
        for (View view : views.keySet()) {
            if (view != null) {
                view.clearAnimation();
            }
        }
        views.clear();
    }
}
