/*
 * Static Android helpers for device, screen, network, keyboard, version and intent work, built
 * around one process-wide Context that init or setContext must store before any method that reads
 * appContext is called. Several results (tablet flag, large-screen flag, camera flag, version name
 * and code, layout size, density) are computed on first use from that Context and kept in static
 * fields for later calls. Network queries feed getNetworkType's numeric codes, which later
 * wrappers map to strings or booleans. The later sections are mostly thin aliases that delegate to
 * the earlier methods, so a behaviour change in one core method reaches all of its aliases.
 */
package com.garvafen.basemoudle.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StatusBarTint;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.example.basemoudle.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every member that matters is static and shares the fields declared below; only
 * getSystemProperty, isEmulator, getBootTimeMillis and getSystemUptime are instance methods.
 */
@TargetApi (Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NetworkUtils {

    // 返回一个True的 ，liveData
    public static LiveData<Boolean> getTrueLiveData() {
        // A new LiveData is built on every call and already holds true, so an observer receives
        // true as soon as it subscribes; setValue must run on the main thread.
        MutableLiveData<Boolean> getData = new MutableLiveData<Boolean>();
        getData.setValue(true);
        return getData;
    }

    // These values equal the framework's small, normal and large screen-layout sizes (1, 2, 3), so
    // a check of ">= SCREEN_SIZE_LARGE" against the masked layout also accepts the extra-large
    // size 4.
    public static final int SCREEN_SIZE_SMALL = 0b0000_0001; // 1
    public static final int SCREEN_SIZE_NORMAL = 0b0000_0010;//2
    public static final int SCREEN_SIZE_LARGE = 0b0000_0011;// 3



    // These flags are evaluated once when the class loads; they are public and not final, so other
    // code can overwrite them.
    public static boolean hasApi14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static boolean hasApi11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static boolean isPreApi11 = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    // Stays false until setContext copies the manifest debuggable flag into it.
    public static boolean isDebugBuild = false;
    // A null cache value means "not computed yet"; once set, it is never refreshed, so a later
    // configuration change does not alter the answer.
    private static Boolean cachedIsTablet;
    private static Boolean cachedHasCamera;
    // Zero is the "not loaded" marker, so an app whose real versionCode is 0 repeats the package
    // lookup on every call.
    private static int cachedVersionCode = 0;
    private static Boolean cachedIsLargeScreen;
    private static Integer cachedScreenLayoutSize;
    private static String cachedVersionName = "";
    // Null until setContext runs; every method that reads it throws a NullPointerException if it
    // is called before that.
    private static Context appContext;
    // Zero means "not yet read"; getDensity fills it lazily, and any value assigned from outside
    // is returned unchanged.
    public static float density;
    @NonNull
    private static volatile Point[] displaySizes = new Point[2];
    // These checks compare against raw API levels: 16, 17, 18 and 19 in turn.
    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }
    public static boolean isJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= 17;
    }
    public static boolean isJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= 18;
    }
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }
    // Used both as the getPackageInfo flags argument and as network type numbers, where 0 and 1
    // match ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
    private static final int ZERO = 0;
    private static final int ONE = 1;
    public static boolean isLegacyMode;

    public static boolean isHtc() {
        // The normalized manufacturer is lower-cased before the substring search, so the match
        // ignores case and also hits names that only contain the token.
        String uppkercase = getManufacturer().toLowerCase();
        if (uppkercase.indexOf("htc") != -1) return true;
        return false;
    }

    public static boolean isLandscape() {
        // Reads the current configuration on every call rather than caching it, so it follows
        // rotation.
        return (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public static boolean isPortrait() {
        return (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public static boolean isRooted() {
        // The fixed directories are checked first; the PATH scan runs only when none of them holds
        // an executable su.
        return checkSuBinaryFixedPaths() || checkSuBinaryInPath();
    }

    private static boolean checkSuBinaryFixedPaths() {

        try {
            // Each entry ends with a slash, so plain concatenation yields paths such as
            // "/system/bin/su".
            String s[]={ "/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            for (String where : s) {
                final File filexistroot = new File(where + "su");
                // A file counts only if it both exists and is executable; any exception thrown
                // while checking ends the scan with false.
                if (filexistroot.exists() && filexistroot.canExecute()) return true;
            }
            return false;
        } catch (Exception e) {

        }
        return false;
    }
    private static boolean checkSuBinaryInPath() {
        // PATH is read before the try block, so an exception raised while reading or splitting it
        // is not caught here and reaches the caller.
        final List<String> directories = getPathDirectories();
        try {

            for (int i = 0; i < directories.size(); i++) {//这里用可以判断是否有root权限 ,就是要借助所有的路径,然后
                // The File(parent, child) constructor inserts the separator, so PATH entries
                // without a trailing slash still give valid paths.
                File f = new File(directories.get(i),  "su");
                // Logs every candidate path, one line per PATH entry, until a match is found.
                LogUtils.debug("f.getAbsolutePath():" + f.getAbsolutePath());
                if (f.exists() && f.canExecute())
                    return true;
            }

            return false;
        } catch (Exception e) {

        }
        return false;

    }

    @SuppressLint ("MissingPermission")
    public static boolean isNetworkConnected() {
        // Reports true whenever any default network exists, without checking that it is actually
        // connected; this needs the network-state permission.
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean isSamsung() {
        // A case-insensitive substring match on the manufacturer, the same pattern isHtc uses.
        String uppercase = getManufacturer().toLowerCase();
        if (uppercase.indexOf("samsung") != -1) return true;
        return false;
    }

    public static boolean isScreenOn2() {
        // Uses the older PowerManager.isScreenOn query and reads it fresh on each call.
        PowerManager pm = (PowerManager) appContext
                .getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so storage that is mounted read-only reports
        // false.
        return android.os.Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }

    public static boolean isLargeScreen() {

        // The masked layout size is computed once; sizes 3 and 4 both count as large.
        if (cachedIsLargeScreen == null) {
            cachedIsLargeScreen = (appContext.getResources()
                    .getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= SCREEN_SIZE_LARGE;
        }
        return cachedIsLargeScreen;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager con = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Walks every known network in array order; each CONNECTED entry of type 0 sets the flag
        // to false and each of type 1 sets it to true, so the last such entry decides. For
        // example, [wifi connected, mobile connected] returns false, while [mobile, wifi] returns
        // true. Other network types leave the flag unchanged.
        NetworkInfo infos[] = con.getAllNetworkInfo();
        boolean flag = false;
        for (int i = 0; i < infos.length; i++) {
            if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                if (infos[i].getType() == ZERO) {// is3g is on;
                    flag = false;
                }
                if (infos[i].getType() == ONE) {// iswifi is on;
                    flag = true;
                }
            }
        }
        return flag;
    }

    public static boolean isChinaLocale() {

        // Only the primary locale of the application configuration is read, and its country code
        // is compared to "CN" ignoring case.
        Locale locale = appContext.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        if (country.equalsIgnoreCase("CN")) {

            return true;
        }
        return false;
    }

    public static boolean isZte() {
        // Lower-cases the normalized model and searches it for the token, so the match ignores
        // case.
        return getDeviceModel().toLowerCase().indexOf("zte") != -1;
    }

    // 得到像素
    public static float dpToPx(float dp) {
        // Scales by densityDpi/160 of the default display; at 480 dpi the factor is 3, so 10 dp
        // becomes 30 px.
        DisplayMetrics metrics = getDisplayMetrics3();
        return dp * (metrics.densityDpi / 160f);
    }

    public static boolean openMarketDetail(Activity activity, String pakNamase) {
        try {
            // The intent is pinned to one store package; if that package cannot handle it,
            // startActivity throws, the exception is caught, and the method returns false.
            Intent intent = new Intent();
            intent.setPackage("com.android.vending");
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + pakNamase));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Use reflection to get screen size
     */
    public static int[] getScreenSize(Activity activity) {
        // Starts from getMetrics, which can leave out system decoration areas, then replaces the
        // values with the full physical size where a reflective call works. If a reflective call
        // fails, the previous values are kept. The result is {width, height} in pixels for the
        // current rotation.
        int[] arr = new int[2];
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // On API 14 to 16 the raw size comes from the hidden getRawWidth and getRawHeight methods.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                Method method = Display.class.getMethod("getRawWidth");
                width = (Integer) method.invoke(display);
                method = Display.class.getMethod("getRawHeight");
                height = (Integer) method.invoke(display);
            } catch (Exception ignored) {
            }
        }
        // From API 17 getRealSize fills a Point with the full display size.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }
        arr[0] = width;
        arr[1] = height;
        return arr;
    }

    /**
     * 检查是否安装特定的包
     *
     * @param packageName 包名
     * @return true表示包已经安装，false表示包没有安装
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            // A missing package raises NameNotFoundException, which is logged and turned into
            // false; other runtime exceptions propagate to the caller.
            PackageInfo packageInf = appContext.getPackageManager()
                    .getPackageInfo(packageName, ZERO);
            if (packageInf != null) {
                return true;
            }
        } catch (NameNotFoundException e) {
            LogUtils.error(e.getMessage());
        }
        return false;
    }

    public static int getScreenLayoutSize() {

        if (cachedScreenLayoutSize == null) {
            // The value is masked and then clamped to at least SCREEN_SIZE_SMALL, so an undefined
            // size (0) is reported as 1, and the result is cached.
            cachedScreenLayoutSize = appContext.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;

            cachedScreenLayoutSize = Math.max(cachedScreenLayoutSize, SCREEN_SIZE_SMALL);
        }
        return cachedScreenLayoutSize;
    }

    public static float getDensity() {

        // The check is lazy: display metrics are read only while the field is still 0.
        if (density == 0.0)
            density = getDisplayMetrics3().density;
        return density;
    }

    public static void setContext(Context context) {
        // Stores the given Context as is (init passes the application context) and then derives
        // isDebugBuild from it.
        appContext = context;
        isDebugBuild = isDebuggable(context);
    }

    public static DisplayMetrics getDisplayMetrics3() {
        // Builds a fresh DisplayMetrics on each call from the default display of the window
        // service, not from the resources.
        DisplayMetrics display = new DisplayMetrics();
        ((WindowManager) appContext.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(display);
        return display;
    }

    public static boolean hasMarketApp(Context context) {
        // Returns true when at least one activity declares the app-market category for
        // ACTION_MAIN.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        return apps.size() > 0;
    }

    public static int getNetworkType() {

        ConnectivityManager mConnectivityManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns 0 with no active network, 1 for Wi-Fi, 3 for mobile whose extra info equals
        // "cmnet" ignoring case, and 2 for other mobile. Mobile with empty extra info and any
        // other transport (for example ethernet) stay at 0.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            return ZERO;
        }
        int netType = mNetworkInfo.getType();
        int param = ZERO;
        if (netType == ConnectivityManager.TYPE_WIFI) {
            param = 1;
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = mNetworkInfo.getExtraInfo();
            if (!StringUtils2.isEmpty(extraInfo)) {

                if (extraInfo.toLowerCase().equals("cmnet")) {
                    param = 3;
                } else {
                    param = 2;
                }
            }
        }
        return param;
    }

    /**
     * Checks whether the screen layout size is large or bigger.
     *
     * @param context the context
     * @return true if the screen layout size is at least large
     */
    public static boolean isLargeScreen(Context context) {
        // Does the same test as the cached no-argument isLargeScreen, but reads this context's
        // configuration on every call.
        Configuration config = context.getResources().getConfiguration();
        return (config.screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= SCREEN_SIZE_LARGE;
    }

    /**
     * Verify if the device is a "tablet" using various metrics and checks
     *
     * @param context the context
     * @return true if the device is a tablet, false if it is a phone
     */
    public static boolean isTabletSize(Context context) {
        @SuppressWarnings ("deprecation")
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The diagonal in inches comes from pixels over dpi per axis; for example, 1200 px / 240
        // dpi = 5 and 1920 px / 240 dpi = 8, so sqrt(25 + 64) ≈ 9.43 inches, which passes the
        // 8-inch threshold.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        // The four tests short-circuit left to right, so the telephony lookup and the diagonal
        // test only decide when the layout and resource tests are false.
        return isLargeScreen(context) || isTabletResource(context)
                || !hasTelephony(context) || screenInches >= 8.00;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static float getScreenHeight() {
        DisplayMetrics dm = getDisplayMetrics3();
        // The pixel height of the default display, returned as a float.
        return dm.heightPixels;
    }

    public static float getScreenWidth() {
        DisplayMetrics dm = getDisplayMetrics3();
        return dm.widthPixels;
    }

    public static boolean isTabletResource(Context context) {
        // The result depends on whichever resource-qualifier variant of isTablet the system
        // selects for this device.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static int getStatusBarHeight2() {
        int result = 0;
        try {
            // Reads the status bar dimension id by reflection on the internal dimen class and
            // returns 0 if any step throws.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field value is converted to a resource id through its string form.
            int resId = Integer.parseInt(field.get(o).toString());
            result = appContext.getResources()
                    .getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isNavigationBarHidden(Context context) {
        int visibility = 0;
        // Below API 17 this stays 0, meaning "not hidden". On newer levels it reads the
        // brand-specific global setting, and a missing key also defaults to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            visibility = Settings.Global.getInt(context.getContentResolver(), NetworkUtils.getNavigationBarSettingKey(context), 0);
        }
        return visibility != 0 ? true : false;
    }

    /**
     * Open the native market with a request to rate the app for which the given
     * context was created.
     */
    public static void rateApp(Context context) {
        // A null context returns at once, so the later null check always passes.
        if (context == null)
            return;
        Context app = context;
        String mPackageName = "";
        if (null != app) {
            mPackageName = app.getPackageName();
            try {
                // openAppInMarket returns silently when no market app is present, so the browser
                // fallback below runs only when it throws.
                openAppInMarket(context, mPackageName);
            } catch (Exception e) {
                try {
                    // opening the market app failed; open the app's
                    // market page in a web browser
                    app.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://market.android.com/details?id="
                                    + mPackageName)));
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Version pulled from the AndroidManifest.xml
     *
     * @return the version android:versionName="1.0.0"
     */
    public static String getVersionName() {
        try {
            // Uses the cache unless it is empty, so an empty versionName is fetched again on each
            // call.
            if (StringUtils2.isEmpty(cachedVersionName)) {
                cachedVersionName = appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), ZERO).versionName;
            }
        } catch (NameNotFoundException e) {
            // A failed lookup stores "", which makes the next call retry.
            cachedVersionName = "";
        }
        return cachedVersionName;
    }

    /**
     * Verify if the current device is a tablet using its screen size and/or
     * density
     *
     * @return true if the screen is at least large or the density is above 1.5
     */
    public static boolean isTablet() {
        // Computed once: a large or extra-large layout, or a density above 1.5, counts as a
        // tablet. A density of 2.0 alone already satisfies the second test.
        if (cachedIsTablet == null) {
            cachedIsTablet = ((appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    || (getDensity() > 1.5f);
        }

        return cachedIsTablet.booleanValue();
    }

    public static final boolean hasCamera() {

        // True if either the front or the main camera feature is declared; the answer is cached
        // after the first call.
        if (cachedHasCamera == null) {
            final PackageManager pm = appContext.getPackageManager();
            boolean hasFrontFacing = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
            boolean hasNormal = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            cachedHasCamera = hasFrontFacing || hasNormal;
        }
        return cachedHasCamera;
    }

    public static boolean isHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isHoneycombMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean isIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void fixPaddingLeft(View view) {
        // Runs only below API 11 and sets the left padding to the view's current width, which is 0
        // before layout.
        if (isPreApi11 && view != null) {
            view.setPadding(view.getWidth(), 0, 0, 0);
        }
    }

    /**
     * Get the set of paths defined in the PATH environment variable for the device.
     *
     * @return list of paths
     */
    private static List<String> getPathDirectories() {
        // Splits PATH on ':' into a fixed-size list view of the resulting array.
        return Arrays.asList(System.getenv("PATH").split(":"));
    }

    /**
     * Convenience method for checking current orientation is portrait.
     *
     * @return true if orientation is exactly
     * android.content.res.Configuration.ORIENTATION_PORTRAIT,
     * false otherwise.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Check the devices feature flags to determine if the device has any type
     * of a camera.
     *
     * @param context the context
     * @return <code>true</code> if the device has a camera, <code>false</code> otherwise
     */
    @SuppressLint ("UnsupportedChromeOsCameraSystemFeature")
    public static boolean hasCameraFeature(Context context) {
        // A null context gives false, and any camera type counts.
        return context != null &&
                context.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isLargeScreenLayout(Context context) {
        // Matches isLargeScreen(Context): masked size 3 or more.
        return (context.getResources().getConfiguration()
                .screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= SCREEN_SIZE_LARGE;
    }
    private static int statusBarHight = -1;

    public static int getStatusBarHeightOrDefault() {

        // 38 px is returned whenever the reflective lookup fails; the result is not cached.
        int resultStatusBarHight = 38;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(o).toString());
            resultStatusBarHight = appContext.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultStatusBarHight;

    }

    public static String getDeviceModel() {
        // Shares the model cache field with DeviceUtils2. An empty value or the "fail" marker is
        // replaced by Build.MODEL and written back, and normalization is applied to the returned
        // value on each call.
        String model = DeviceUtils2.deviceModel;

        if (StringUtils2.isEmpty(model) || model.equals("fail")) {
            model = Build.MODEL;
            DeviceUtils2.deviceModel = model;
        }
        return StringUtils2.normalize(model);
    }

    /**
     * Makes the soft keyboard visible when the dialog's window gets focus.
     *
     * @param mDialog dialog
     */
    public static void setAdjustPan(Dialog mDialog) {

        // setSoftInputMode replaces the whole mode, so any adjust flag previously set on this
        // window is cleared.
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showSoftInput2(View v) {
        // Focus is requested first so the input method has a focused view to attach to; the input
        // method service is obtained from the stored application context.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static void setFullScreen(Activity actvity) {

        // FLAG_FULLSCREEN goes through the attributes, while FLAG_LAYOUT_NO_LIMITS lets the window
        // extend past the screen insets; quitFullScreen clears both.
        WindowManager.LayoutParams attrs = actvity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        actvity.getWindow().setAttributes(attrs);
        actvity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static String formatPercentTwoDecimals(double numerator, double denominator) {
        // The percent format multiplies by 100. Raising the minimum fraction digits to 2 also
        // lifts the maximum to 2, so 1/3 gives "33.33%". A zero denominator gives an infinite or
        // NaN quotient, which is formatted rather than thrown.
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(2);
        return percentInstance.format(numerator / denominator);
    }

    public static boolean hasPermanentMenuKey2(Context context) {

        // Below API 11 the answer is always true, API 11 to 13 gives false, and from 14 the
        // ViewConfiguration answer is used.
        boolean flag = false;
        if (isPreApi11) {
            flag = true;
        } else if (hasApi14) {
            ViewConfiguration conf = ViewConfiguration.get(context);
            flag = conf.hasPermanentMenuKey();
        }

        return flag;
    }

    public static void hideSoftInput(View view) {
        // A null view is ignored; flag 0 asks for the keyboard to be hidden without conditions.
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getLocale() {
        // The format is language, a hyphen, then country, e.g. "zh-CN"; an empty country leaves a
        // trailing hyphen, as in "en-".
        String locale = appContext.getResources().getConfiguration().locale
                .getLanguage() + "-"
                + appContext.getResources().getConfiguration().locale.getCountry();
        return locale;
    }

    public static void hideSoftInputIfActive(Activity context) {
        // Returns for a null activity, and hides only when the input method is active and a
        // focused view with a window token exists.
        if (context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Gets the current manufacturer of the device.
     *
     * @return the current manufacturer of the device
     */
    public static String getManufacturer() {
        // The raw Build.MANUFACTURER value passed through StringUtils2.normalize.
        return StringUtils2.normalize(Build.MANUFACTURER);
    }

    /**
     * Version code pulled from the AndroidManifest.xml
     *
     * @return the version android:versionCode="1"
     */
    public static int getVersionCode() {
        try {
            // Queries the package manager only while the cache holds 0; a failed lookup stores 0
            // again, so the next call retries.
            if (cachedVersionCode == 0) {
                cachedVersionCode = appContext.getPackageManager().getPackageInfo(
                        appContext.getPackageName(), ZERO).versionCode;
            }
        } catch (NameNotFoundException e) {
            cachedVersionCode = ZERO;
        }
        return cachedVersionCode;
    }

    /**
     * Opens the device's default camera app for taking pictures.
     *
     * @param activity the current activity from which to start the new
     *                 activity.
     */
    @SuppressLint ("WrongConstant")
    public static void openCamera(Context activity) {
        // NEW_TASK lets a non-Activity context launch the camera; with no camera app,
        // startActivity throws to the caller.
        Intent intent = new Intent();
        intent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);

    }

    /**
     * Open the app's details page in the installed market app, if any.
     *
     * @param context      the context
     * @param mPackageName the package name of the app
     */
    public static void openAppInMarket(Context context, final String mPackageName) {
        // Two gates apply: some market app must exist, and one must resolve this URI; otherwise
        // the method returns without any signal.
        if (!hasMarketApp(context))
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // by applicationId
        intent.setData(Uri.parse("market://details?id=" + mPackageName));
        if (intent.resolveActivity(context.getPackageManager()) != null) { // 可以接收
            context.startActivity(intent);
        }
    }

    public static void toggleSoftInput(View view) {
        // Toggles the keyboard state globally: it is shown if hidden and hidden if shown.
        InputMethodManager imm = (InputMethodManager) appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isNavigationBarVisible(Activity activity) {
        // Looks up the framework navigation bar background view inside this activity's hierarchy;
        // if it is absent, the bar counts as not visible.
        View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
        if (navigationBar == null) {
            return false;
        }
        int visibility = navigationBar.getVisibility();
        return visibility != View.GONE && visibility != View.INVISIBLE;
    }

    public static boolean isLargeScreenHoneycomb(Context context) {
        // True only from API 11 with a large or extra-large layout.
        return isHoneycomb() && isLargeScreenLayout(context);
    }

    public static boolean hasTelephony(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Devices that report no phone radio, such as Wi-Fi-only tablets, return false.
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static void openSmsApp(Context context) {
        // The empty smsto address opens the messaging app without a recipient; NEW_TASK allows a
        // non-Activity context.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isDebuggable(Context context) {
        // Reads FLAG_DEBUGGABLE from the application info; any exception leaves the result false.
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {

        }
        return debuggable;
    }

    public static String getSdkString() {
        // The older string form of the SDK level.
        return Build.VERSION.SDK;
    }

    // 像素转dp
    public static float pxToDp(float px) {
        // The inverse of dpToPx: at 480 dpi, 30 px becomes 10 dp.
        DisplayMetrics metrics = getDisplayMetrics3();
        return px / (metrics.densityDpi / 160f);
    }

    // 拼接版本、系统与设备信息
    public static String getClientInfo(Context context) {
        // Produces a fixed prefix followed by "/versionName_versionCode/Android/os/device", e.g.
        // ".../1.2.0_12/Android/..."; a null context gives "".
        if (context != null) {
            String version = "/" + getVersionName() + "_" + getVersionCode();
            String os = "/" + DeviceUtils2.getOsVersion(context);
            String device = "/" + DeviceUtils2.getDeviceName(context);
            return "www.sample.example" + version + "/Android" + os + device;
        }
        return "";
    }

    public static void openDialer(Context context) {
        // ACTION_DIAL opens the dialer without placing a call, and NEW_TASK permits a non-Activity
        // context.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String formatPercentNoDecimals(double numerator, double denominator) {
        // Whole percentages, rounded by the formatter; for example, 2/3 gives "67%".
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(0);
        return percentInstance.format(numerator / denominator);
    }

    public static String getPackageNameOrDefault(Context context) {
        // The fixed default is returned whenever getPackageName throws, including a
        // NullPointerException from a null context.
        String packageName = "com.sample.app";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {

        }
        return packageName;
    }

    public static void uninstallPackage(Context context, String packageName) {
        // Installation is checked through appContext, and ACTION_DELETE then asks the user to
        // confirm the removal.
        if (isPackageInstalled(packageName)) {
            Uri uri = Uri.parse("package:" + packageName);
            context.startActivity(new Intent(Intent.ACTION_DELETE, uri));
        }
    }

    public static void quitFullScreen(Activity activity) {
        // Reverses setFullScreen by clearing both flags.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static PackageInfo getPackageInfo(String packageName) {
        try {
            // Returns null instead of throwing when the package is not installed.
            return appContext.getPackageManager().getPackageInfo(packageName, ZERO);
        } catch (NameNotFoundException e) {
            LogUtils.error(e.getMessage());
            return null;
        }
    }

    public static boolean isNotFullScreen(Activity activity) {
        // True when the FLAG_FULLSCREEN bit is absent from the window attributes.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void sendSms(Context context, String body, String number) {
        // Opens the messaging app with the recipient and body filled in; the message is not sent
        // automatically.
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    public static void hideSystemUi(Activity activity) {
        // API 11 and below leave the UI untouched; from API 19 the sticky immersive mode hides
        // both the navigation and status bars.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 11 && sdk < 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void installApk(Context context, File file) {
        // Does nothing if the file is null or missing.
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // From API 24 a content URI from a FileProvider is required, with an authority of the
            // package name plus ".fileProvider", which must match the manifest's provider; older
            // levels use a file URI.
            intent.setDataAndType(Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file)
                    : Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    public static void resetPadding(View view) {
        // Like fixPaddingLeft, this applies only below API 11.
        if (isPreApi11 && view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    public static void launchApp(Context context, String packageName) {
        // The launch intent comes from appContext's package manager; if there is none, the package
        // name is reused as an action string.
        Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            launchIntent = new Intent(packageName);
        } else {
            LogUtils.debug("Action:" + launchIntent.getAction());
        }
        context.startActivity(launchIntent);
    }

    public static void dialNumber(Context context, String number) {
        // Pre-fills the number in the dialer without calling it.
        Uri uri = Uri.parse("tel:" + number);
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    // 读取/proc/cpuinfo第一行中的处理器名称
    public static String getCpuName() {
        // If no file or exception occurs, the result is "". A line such as "Processor : ARMv7 rev
        // 1" yields "ARMv7". When the first line has no ':', the split throws, and the whole raw
        // line is returned because it was already assigned.
        String cpuName = "";
        try {
            if (new File("/proc/cpuinfo").exists()) {
                FileReader fileReader = new FileReader("/proc/cpuinfo");
                BufferedReader reader = new BufferedReader(fileReader, 8192);
                cpuName = reader.readLine();
                reader.close();
                if (cpuName != null) {
                    cpuName = cpuName.split(":")[1].trim().split(" ")[0];
                }
            }
        } catch (Exception e) {

        }
        return cpuName;
    }

    public boolean isEmulator() {
        // Any one of the three property checks makes the result true; a failure in the reflective
        // lookup returns false.
        try {
            boolean goldfish = getSystemProperty("ro.hardware").contains("goldfish");
            boolean qemu = getSystemProperty("ro.kernel.qemu").length() > 0;
            boolean sdkModel = getSystemProperty("ro.product.model").equals("sdk");
            if (qemu || goldfish || sdkModel) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static Intent getInstallIntent(File file, Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Builds the same URI as installApk through appContext, but adds no URI grant flags and
        // does not start the intent.
        intent.setDataAndType(Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".fileProvider", file)
                : Uri.fromFile(file), "application/vnd.android.package-archive");
        return intent;
    }

    public static int getNavigationBarHeightIfVisible(Activity activity) {
        // Returns 0 unless the navigation bar view is present and shown.
        if (isNavigationBarVisible(activity)) {
            return getNavigationBarHeight((Context) activity);
        }
        return 0;
    }

    private String getSystemProperty(String key) throws Exception {
        // SystemProperties.get is static, so the Class object passed as receiver is ignored by
        // invoke.
        Class clazz = Class.forName("android.os.SystemProperties");
        return (String) clazz.getMethod("get", String.class).invoke(clazz, key);
    }

    public static int getNavigationBarHeight(Context context) {
        // Reads the framework's navigation bar height resource; it returns 0 only when the id is
        // missing, not when the bar is hidden.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getVisibleNavigationBarHeight(Context context) {
        // The context must be an Activity unless the settings report the bar hidden, because of
        // the cast below.
        if (isNavigationBarHidden(context)) {
            return 0;
        }
        return getNavigationBarHeightIfVisible((Activity) context);
    }

    public static boolean launchComponent(Context context, String packageName, String className) {
        // Targets an explicit component; any start failure, such as a missing or non-exported
        // class, is caught and returned as false.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void copyToClipboard(String text) {
        // Null or empty text is ignored, with no clipboard change and no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the older text-only clipboard API, then confirms with a long toast.
        clipboard.setText(text);
        Toast.makeText(appContext, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG).show();
    }

    public static void sendEmail(Context context, String subject, String text, String... addresses) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the choice to email apps; with none installed, the
            // exception is caught and the method returns.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, addresses);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void share(Activity activity, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject gets a fixed prefix, and the body is the title and URL separated by a space.
        intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab\uff1a" + title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        activity.startActivity(Intent.createChooser(intent, "\u9009\u62e9\u5206\u4eab"));
    }

    // 延迟弹出，
    public static void showSoftInputDelayed(final EditText editText, long time) {
        // Focus is taken at once, while showing the keyboard waits the given milliseconds; each
        // call creates its own Timer whose task runs on that timer's thread.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, time);
    }

    // 读取应用meta-data中key对应的字符串
    public static String getMetaData(Activity con, String key) {

        // Returns null for a null activity, "" when the app has no meta-data, and whatever
        // Bundle.getString gives for the key (null if it is absent or not a string).
        if (con == null)
            return null;
        String result = "";
        try {
            PackageManager pm = con.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(con.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    result = appInfo.metaData.getString(key);
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param deviceboeard parts of the device model to look for
     * @return true if the device model contains any of them
     */
    public static boolean isDeviceModelContaining(String... deviceboeard) {
        // Matching is a case-sensitive substring test against the normalized model, and the first
        // hit returns true.
        String deviceModel = NetworkUtils.getDeviceModel();
        if (deviceModel != null && deviceboeard != null) {
            for (String subMode : deviceboeard) {
                if (deviceModel.indexOf(subMode) != -1) return true;
            }
        }
        return false;
    }

    /**
     * dp、dip与像素 px 转换
     *
     * @param dipValue float dp/dip值
     * @return int 像素值
     */

    public static int dipToPx(Context con, float dipValue) {
        // The pixel result is truncated toward zero; at density 1.5, 3 dp gives 4.5, which becomes
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, con.getResources()
                .getDisplayMetrics());
    }

    /**
     * 返回View测量后的高和宽
     *
     * @param view     view对象
     * @param isHeight 是否要得到高度，true返回高度，false返回宽度
     * @return View测量后的高和宽
     */
    public static int getMeasuredSize(View view, boolean isHeight) {
        // A null view gives 0. Otherwise the view is measured with both dimensions unconstrained,
        // which replaces its stored measured size.
        if (view == null) {
            return 0;
        }

        int result = 0;
        if (isHeight) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.UNSPECIFIED);
            result = view.getMeasuredHeight();
        } else {
            view.measure(MeasureSpec.UNSPECIFIED,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            result = view.getMeasuredWidth();
        }

        return result;
    }

    public static boolean hasFlashFeature(PackageManager pm) {
        if (pm != null) {
            // Scans every system feature for the camera flash name; a null manager or feature list
            // gives false.
            FeatureInfo[] f = pm.getSystemAvailableFeatures();
            if (f != null) {
                for (FeatureInfo featureInfo : f) {
                    if (featureInfo != null && PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(Activity activity, int color, RelativeLayout toolbar) {

        LogUtils.info("Build.VERSION.SDK_INT", "**************" + Build.VERSION.SDK_INT);
        // On API 19 and above, the status bar is made translucent first so the tint view created
        // next can show through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 激活状态栏透明
            setTranslucentStatusBar(activity, true, toolbar);
        }
        // A new StatusBarTint is created on each call and given the colour.
        StatusBarTint statusBarTint = new StatusBarTint(activity);
        // 系统着色状态栏
        statusBarTint.setTintEnabled(true);
        // 设置状态栏颜色
        statusBarTint.setTintColor(color);

    }

    @TargetApi (Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatusBar(Activity activity, boolean on, RelativeLayout toolbar) {
        Window win = activity.getWindow();
        // Changes to the flags are applied only once setAttributes commits them at the end.
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Up to API 19 the toolbar is pushed down by the status bar height, so the toolbar must be
        // non-null there; a failed height lookup gives 0 padding.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            LogUtils.info("getStatusBarHeight()", "**************" + getStatusBarHeight2());
            toolbar
                    .setPadding(0, getStatusBarHeight2(), 0, 0);   //避免透明后ToolBar遮挡状态栏
        }
        win.setAttributes(winParams);
    }

    public long getBootTimeMillis() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds,
            // e.g. 1,000,000 − 400,000 = 600,000; API 18 and below return 0.
            return System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / (1000 * 1000));
        }
        return 0;
    }





    public static String getNavigationBarSettingKey(Context context) {
        String isMin = "navigationbar_is_min";
        // The brand is matched case-insensitively against known values to choose the
        // global-settings key; an empty or unknown brand falls back to the default key.
        String manufacturer = DeviceUtils2.getDeviceBrand(context);

        if (TextUtils.isEmpty(manufacturer)) {
            return isMin;
        }

        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return isMin;
        } else if (manufacturer.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (manufacturer.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        }
        return isMin;
    }

    public static String getUdidKey() {
        // The constant key name used for the device identifier.
        return "udid";
    }

    // ------------------------------------------------------------ 初始化与开关

    /** 是否输出调试日志（AppContext 把它交给 LogUtils.debug） */
    public static boolean debug = true;
    /** 是否给网络请求加日志拦截器 */
    public static boolean DEBUG = false;
    /** 导航栏当前是否显示（由页面的导航栏监听写入） */
    public static boolean navigationBarShown;
    public static boolean navigationShown;

    /** Application.onCreate 时调用：记下 Context 并按 manifest 的 debuggable 设置调试开关 */
    public static void init(Context context) {
        // Prefers the application context so the static field does not keep an Activity alive.
        // setContext runs first because DEBUG copies the isDebugBuild value it sets.
        setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        DEBUG = isDebugBuild;
    }

    /** 当前是否连的测试服务器 */
    public static boolean isTestServer() {
        // True when the main base URL string begins with the test base URL string.
        return app.config.ServerUrls.MAIN_BASE_URL.startsWith(app.config.ServerUrls.TEST_BASE_URL);
    }

    // ------------------------------------------------------------ 网络

    public static boolean isNetworkAvailable() {
        // These three methods and the Context overload below all return isNetworkConnected(), so
        // they share its "active network exists" rule.
        return isNetworkConnected();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }

    public static boolean hasInternet() {
        return isNetworkConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkConnected();
    }

    /** 0 无网络、1 WiFi、2/3 移动网络（同 getNetworkType） */
    public static int getNetType() {
        // Returns getNetworkType's codes unchanged.
        return getNetworkType();
    }

    /** 请求头里的网络类型："wifi"、"mobile"，无网络时为空串 */
    public static String getNetWorkType(Context context) {
        // Code 1 maps to "wifi", 2 and 3 map to "mobile", and 0 or any other value maps to "".
        int type = getNetworkType();
        if (type == 1) {
            return "wifi";
        } else if (type == 2 || type == 3) {
            return "mobile";
        }
        return "";
    }

    /** 非 WiFi 时按弱网处理 */
    public static boolean isWeakNetwork() {
        // Every state except Wi-Fi counts as weak, including no network at all.
        return getNetworkType() != 1;
    }

    /** 当前是否联网（数据变化时重新请求用） */
    public static LiveData<Boolean> getNetworkState() {
        // Holds a snapshot taken at call time; it does not update when connectivity changes later.
        androidx.lifecycle.MutableLiveData<Boolean> state = new androidx.lifecycle.MutableLiveData<Boolean>();
        state.setValue(isNetworkConnected());
        return state;
    }

    /** 切题等操作前收起键盘，返回当前是否联网 */
    public static boolean checkNetwork(Activity activity) {
        // The keyboard is hidden before connectivity is checked, whatever the result.
        hideSoftInputIfActive(activity);
        return isNetworkConnected();
    }

    // ------------------------------------------------------------ 键盘（都是收起当前页面的软键盘）

    public static void hideKeyboard(Activity activity) {
        // This method and the five below only hide the soft keyboard through
        // hideSoftInputIfActive; none of them touches any dialog.
        hideSoftInputIfActive(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInputIfActive(activity);
    }

    public static void closeKeyboard(Activity activity) {
        hideSoftInputIfActive(activity);
    }

    public static void dismissLoading(Activity activity) {
        hideSoftInputIfActive(activity);
    }

    public static void dismissWaitDialog(Activity activity) {
        hideSoftInputIfActive(activity);
    }

    public static void handlePageChange(Activity activity) {
        hideSoftInputIfActive(activity);
    }

    public static void showKeyboardDelayed(EditText editText, long delay) {
        // Both delay wrappers pass straight to showSoftInputDelayed.
        showSoftInputDelayed(editText, delay);
    }

    public static void showSoftInput(EditText editText, long delay) {
        showSoftInputDelayed(editText, delay);
    }

    // ------------------------------------------------------------ 尺寸

    public static int dip2px(Context context, float dpValue) {
        // The three dp converters here all truncate through dipToPx, unlike the float-returning
        // dpToPx(float).
        return dipToPx(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    public static int getStatusBarHeight() {
        // Uses the variant that falls back to 38 px, not the one that falls back to 0.
        return getStatusBarHeightOrDefault();
    }

    /** 弹窗顶部需要让出的高度（状态栏） */
    public static int getTopOffset() {
        return getStatusBarHeightOrDefault();
    }

    /** 弹窗底部需要让出的高度（显示中的导航栏） */
    public static int getBottomOffset(Context context) {
        // Returns the full navigation bar height only when hasNavigationBar is true, otherwise 0.
        return hasNavigationBar(context) ? getNavigationBarHeight(context) : 0;
    }

    public static boolean hasNavigationBar(Context context) {
        // Needs a non-zero framework height and the brand setting not reporting the bar as hidden;
        // no Activity view is inspected.
        return getNavigationBarHeight(context) > 0 && !isNavigationBarHidden(context);
    }

    /** 刘海屏（Android 9 起由系统给出的挖孔区域判断） */
    public static boolean hasNotch(Activity activity) {
        // Only API 28 and above can report a cutout; root insets are null before the decor view is
        // attached, which also gives false.
        if (Build.VERSION.SDK_INT >= 28 && activity != null && activity.getWindow() != null) {
            android.view.WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /** 系统字体放大了（字号比例大于 1） */
    public static boolean isLargeText() {
        // Any user font scale above 1.0, such as 1.15, counts as large.
        return appContext.getResources().getConfiguration().fontScale > 1.0f;
    }

    public static boolean isPad() {
        // The Context arguments of these aliases are not read; all return the cached isTablet()
        // answer.
        return isTablet();
    }

    public static boolean isTablet(Context context) {
        return isTablet();
    }

    public static boolean isPad(Context context) {
        return isTablet();
    }

    public static boolean isLandscape(Context context) {
        // Reads the given context's configuration instead of appContext's.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // ------------------------------------------------------------ 应用与设备

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getUserAgent(Context context) {
        // The user agent is exactly the getClientInfo string.
        return getClientInfo(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** 开机到现在的毫秒数（含休眠） */
    public long getSystemUptime() {
        // Counts milliseconds since boot, including deep sleep.
        return SystemClock.elapsedRealtime();
    }

    /** 部分机型的外置存储卡挂在 /mnt/sdcard-ext */
    public static boolean hasSdCardExt() {
        // Checks only that the path exists, not that storage is mounted or writable.
        return new File("/mnt/sdcard-ext").exists();
    }

}
