/*
 * Application base that stores the application context and its `Resources` in static fields during
 * `onCreate`, so static helpers can resolve strings without a `Context`. Those fields stay null
 * until `onCreate` has run. `getActivityApplication` caches an activity's display size and density
 * in preferences, and `getScreenSize` reads the size back with defaults. The remaining overrides
 * only delegate to `CommonBaseApplication`.
 */
package com.garvafen.app.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garvafen.commonlib.base.CommonBaseApplication;

@SuppressLint("InflateParams")
public abstract class BaseApplication extends CommonBaseApplication {


    /**
     * Set in `onCreate`. `getInstance2` casts it to this class, which works only if
     * `getApplicationContext` returns this application object.
     */
    public static Context appContext;

    static Resources appResources;

    public static synchronized BaseApplication getInstance2() {
        return (BaseApplication) appContext;
    }

    /**
     * Throws a `NullPointerException` if called before `onCreate` has set `appResources`.
     */
    public static String getStringRes(int res) {
        return appResources.getString(res);
    }

    /**
     * Formats the resource string with the given arguments, as `Resources.getString(int,
     * Object...)` does.
     */
    public static String getFormattedString(int res, Object... formatArgs) {
        return appResources.getString(res, formatArgs);
    }

    public static Resources getResources2() {
        return appResources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        appResources = appContext.getResources();
    }

    public int[] getScreenSize() {
        // Falls back to 480 x 854 until `getActivityApplication` has stored real values.
        return new int[]{getPreferences().getInt("screen_width", 480),
                getPreferences().getInt("screen_height", 854)};
    }

    /**
     * These overrides only forward to the base class; they change no behaviour.
     */
    @Override
    public void commitEditor(SharedPreferences.Editor editor) {
        super.commitEditor(editor);
    }

    @Override
    public void putBoolean(String name, boolean value) {
        super.putBoolean(name, value);
    }

    @Override
    public PackageInfo getPackageInfo2() {
        return super.getPackageInfo2();
    }

    @Override
    public SharedPreferences getPreferences() {

        return super.getPreferences();
    }

    @Override
    public SharedPreferences getPreferencesByName(String prefsName) {

        return super.getPreferencesByName(prefsName);
    }

    @Override
    public void putFloat(String name, float Value) {

        super.putFloat(name, Value);

    }

    @Override
    public boolean getBoolean2(String name, boolean Value) {

        return super.getBoolean2(name, Value);
    }

    @Override
    public void putInt(String name, int Value) {
        super.putInt(name, Value);

    }

    @Override
    public String getString2(String name, String Value) {

        return super.getString2(name, Value);
    }

    @Override
    public void putString(String name, String Value) {

        super.putString(name, Value);
    }

    @Override
    public int getInt2(String name, int Value) {

        return super.getInt2(name, Value);
    }

    @Override
    public void putLong(String name, long Value) {

        super.putLong(name, Value);
    }

    @Override
    public long getLong2(String name, long Value) {

        return super.getLong2(name, Value);
    }

    public void getActivityApplication(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the metrics of the activity's default display and writes width, height and density
        // in one editor. `commit` is synchronous, so the values are saved before the method
        // returns.
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("screen_width", displayMetrics.widthPixels);
        editor.putInt("screen_height", displayMetrics.heightPixels);
        editor.putFloat("density", displayMetrics.density);
        editor.commit();
    }

    @Override
    public float getFloat2(String name, float Value) {
        return super.getFloat2(name, Value);
    }
}
