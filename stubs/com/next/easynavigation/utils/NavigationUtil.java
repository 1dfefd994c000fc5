// Stand-in for EasyNavigation's NavigationUtil (com.next.easynavigation, JitPack only, not served):
// dp conversion and the badge backgrounds the app's tab adapter uses.
package com.next.easynavigation.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class NavigationUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Rounded-rectangle badge: corner radius in dp, fill colour and text colour. */
    public static void setBadgeBackground(Context context, TextView textView, int radius, int bgColor, int textColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(context, radius));
        drawable.setColor(bgColor);
        textView.setBackground(drawable);
        textView.setTextColor(textColor);
    }

    /** Round badge: fill colour and text colour. */
    public static void setBadgeBackground(Context context, TextView textView, int bgColor, int textColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(bgColor);
        textView.setBackground(drawable);
        textView.setTextColor(textColor);
    }
}
