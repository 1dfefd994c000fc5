/*
 * Reads screen and system-bar sizes in pixels for layout and logging. Values come from three
 * sources: the app's resource DisplayMetrics, the real metrics of the default display, and system
 * dimension resources looked up by name. Those lookups return 0 when nothing is found.
 * isLongScreen works out an aspect-ratio check once and caches it in static flags, and
 * logScreenInfo joins the values into one debug log entry.
 */
package com.garvafen.basemoudle.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenInfoUtils {

    private static final String TAG = "ScreenInfoUtils";

    public static int getActionBarHeight(Context ctx) {
        int h = 0;
        final TypedValue tv = new TypedValue();
        // Converts the theme's action bar size to pixels, e.g. 56dp at density 3.0 gives 168; 0
        // when the theme defines no such attribute.
        if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            h = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
        return h;
    }

    /**
     * The real screen height minus the height the window's display metrics report, e.g. a real
     * 2340 and a reported 2210 give 130. If the real size can't be read, arr stays 0 and the
     * result is negative.
     */
    public static int getBottomBarHeight(Activity activity) {
        int[] arr = getRealScreenSize(activity);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return arr[1] - dm.heightPixels;
    }

    private static Display getDisplay(Context ctx) {
        // An Activity's own WindowManager is used first; other contexts fall back to the system
        // service.
        WindowManager wm = null;
        if (ctx instanceof Activity)
            wm = ((Activity) ctx).getWindowManager();
        else
            wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        return wm != null ? wm.getDefaultDisplay() : null;
    }

    private static DisplayMetrics getDisplayMetrics2(Context ctx) {
        Resources res = ctx.getResources();
        return res.getDisplayMetrics();
    }

    private static int getDensityDpi(Context ctx) {
        return getDisplayMetrics2(ctx).densityDpi;
    }

    public static int getNavigationBarHeight(Context ctx) {
        int h = 0;
        Resources res = ctx.getResources();
        // Looks up the platform dimension by name in the android package; an id of 0 means it
        // isn't defined, and the result stays 0.
        int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            h = res.getDimensionPixelSize(resId);
        }
        return h;
    }

    @SuppressLint("NewApi")
    public static int getRealHeight(Context ctx) {
        Display d = getDisplay(ctx);
        if (d == null)
            return 0;
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the areas taken by system decorations, unlike the resource
        // metrics that getScreenHeight uses.
        d.getRealMetrics(dm);
        return dm.heightPixels;
    }

    @SuppressLint("NewApi")
    public static int getRealWidth(Context ctx) {
        Display d = getDisplay(ctx);
        if (d == null)
            return 0;
        DisplayMetrics dm = new DisplayMetrics();
        d.getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        return getDisplayMetrics2(ctx).heightPixels;
    }

    private static String getScreenInfo(Context ctx) {
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append("\n--------ScreenInfo--------");
        sb.append("\nScreen Width : ").append(getScreenWidth(ctx)).append("px");
        sb.append("\nScreen RealWidth :").append(getRealWidth(ctx)).append("px");
        sb.append("\nScreen Height: ").append(getScreenHeight(ctx)).append("px");
        sb.append("\nScreen RealHeight: ").append(getRealHeight(ctx)).append("px");
        sb.append("\nScreen StatusBar Height: ").append(getStatusBarHeight(ctx)).append("px");
        sb.append("\nScreen ActionBar Height: ").append(getActionBarHeight(ctx)).append("px");
        sb.append("\nScreen NavigationBar Height: ").append(getNavigationBarHeight(ctx)).append("px");
        sb.append("\nScreen Dpi: ").append(getDensityDpi(ctx));
        sb.append("\nScreen Density: ").append(getDensity(ctx));
        sb.append("\n--------------------------");
        return sb.toString();
    }

    public static int getScreenWidth(Context ctx) {
        return getDisplayMetrics2(ctx).widthPixels;
    }

    public static int getStatusBarHeight(Context ctx) {
        int h = 0;
        Resources res = ctx.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            h = ctx.getResources().getDimensionPixelSize(resId);
        }
        return h;
    }

    /**
     * Shared across threads; volatile makes the cached answer visible to every thread once it is
     * written.
     */
    private static volatile boolean tallCheckDone = false;
    private static volatile boolean tallScreenResult = false;

    /**
     * The first call decides for the life of the process, and later contexts are ignored. Width
     * and height are sorted so orientation doesn't matter: 1080×2160 gives 2.0 and counts as long,
     * while 1080×1920 gives about 1.78 and does not.
     */
    public static boolean isLongScreen(Context context) {
        if (tallCheckDone) {
            return tallScreenResult;
        }
        tallCheckDone = true;
        tallScreenResult = false;

        // Below API 21 the cached answer stays false, because tallCheckDone is already set.
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            int width = screenWidth < screenHeight ? screenWidth : screenHeight;
            int height = screenWidth < screenHeight ? screenHeight : screenWidth;
            if (((float) height / (float) width) >= 1.97f) {
                tallScreenResult = true;
            }
        }
        return tallScreenResult;
    }

    private static float getDensity(Context ctx) {
        return getDisplayMetrics2(ctx).density;
    }

    public static void logScreenInfo(Context ctx) {
        Log.d(TAG, getScreenInfo(ctx));
    }

    /**
     * Calls getRealMetrics through reflection and returns {width, height}; if the call throws,
     * both entries stay 0.
     */
    public static int[] getRealScreenSize(Activity a) {
        int[] arr = new int[2];
        Display display = a.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Method m;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            m = c.getMethod("getRealMetrics", DisplayMetrics.class);
            m.invoke(display, dm);
            arr[0] = dm.widthPixels;
            arr[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }
}
