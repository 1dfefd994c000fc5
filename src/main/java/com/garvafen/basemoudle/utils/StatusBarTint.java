/*
 * Adds one hidden view, sized to the system status bar height, at the top of the activity's
 * DecorView. setTintEnabled shows or hides it, and setTintColor paints its background.
 */
package com.garvafen.basemoudle.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 半透明状态栏下的着色：在窗口 DecorView 顶部放一个状态栏高度的 View，用 setTintColor 的颜色填充。
 * 需先给窗口打开 FLAG_TRANSLUCENT_STATUS。
 */
public class StatusBarTint {

    private final View tintView;

    public StatusBarTint(Activity activity) {
        // Each construction adds another view, so create one instance per activity and keep it.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    private static int getStatusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimen is missing, the height is 0 and the tint never shows.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
