/*
 * Sets up the status bar of an activity or window: a transparent or coloured bar, and dark or
 * light icons. The icon mode is chosen by the number RomUtils.getRomType returns: 3 uses the
 * standard light-status-bar flag, 2 uses that flag above API 23 and the setMeizuDarkIcon flags at
 * 23, and 1 uses setMiuiDarkMode, which works through reflection. The number is cached in
 * darkModeType on the activity path. Reflection also reads the status bar height and sets a
 * PopupWindow's layout-in-screen field. A Builder paints the bar and picks the icon colour from
 * the brightness of the colour it is given. Most public methods are aliases that only forward.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * -1 means not yet looked up. setStatusBarDarkMode fills it on first use and reuses the value
     * afterwards; setWindowStatusBarDarkMode never reads or fills it.
     */
    private static int darkModeType = -1;

    /**
     * From API 21 the bar is drawn transparent and the content is laid out under it; on 19 and 20
     * the system translucent flag is used instead; below 19 nothing changes.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // FLAG_TRANSLUCENT_STATUS overrides setStatusBarColor, and the window paints the bar
            // colour only when DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags come first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置魅族状态栏图标深色模式
     *
     * @param o         窗口
     * @param darkmode 是否把状态栏字体及图标设为黑色
     * @return boolean 成功执行返回true
     */
    private static boolean setMeizuDarkIcon(Object o, boolean darkmode) {
        // Stays false unless every reflective step succeeds; any exception, such as a missing
        // field, is swallowed.
        boolean result = false;
        Window window = null;
        // Only an Activity or a Window is accepted; any other object leaves window null and
        // returns false.
        if (o instanceof Activity) {//o是不是Activity的实例。
            window = ((Activity) o).getWindow();
        } else if (o instanceof Window) {
            window = (Window) o;
        }
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, so no instance is needed; it is then set or cleared
                // in meizuFlags. Example: value 0b0100 and bit 0b0010 give 0b0110 for dark and
                // 0b0100 for light.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params only take effect once they are handed back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * statusColor is a colour resource id resolved through getResources, unlike the four-argument
     * overload below, which takes a colour value; below API 21 nothing changes.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }
    /**
     * 设置状态栏字体图标为深色
     *
     * @param o        窗口
     * @param darkmode 是否把状态栏字体及图标设为深色
     */
    private static void setMiuiDarkMode(Object o, boolean darkmode) {
        // 小米
        Window window = null;
        if (o instanceof Activity) {//o是不是Activity的实例。
            window = ((Activity) o).getWindow();
        } else if (o instanceof Window) {
            window = (Window) o;
        }
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // If this class or its field or method is absent, the exception is swallowed and
                // nothing changes.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt does not matter.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // Passing darkModeFlag twice requests dark icons, while 0 together with the
                    // flag clears them.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // When RomUtils.supportsLightStatusBar() allows it, the standard flag is also set
                // from API 23. setSystemUiVisibility replaces the whole flag set, so flags set
                // earlier are dropped.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (RomUtils.supportsLightStatusBar()) {
                        if (darkmode) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean isFontColorDark, boolean hasStatusbar) {
        // Below API 23 nothing changes, and the ROM type is not looked up.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (darkModeType == -1) {
            darkModeType = RomUtils.getRomType();
        }
        // Any type other than 1, 2 or 3 changes nothing. Example: type 2 on API 23 goes through
        // setMeizuDarkIcon, and on API 24 through the standard flags.
        switch (darkModeType) {
            case 3:
                //其他品牌，6.0以上
                applyDarkModeToDecorView(activity, isFontColorDark, hasStatusbar);
                break;
            case 2:
                //魅族
                if (Build.VERSION.SDK_INT > 23) {
                    applyDarkModeToDecorView(activity, isFontColorDark, hasStatusbar);
                } else {
                    setMeizuDarkIcon(activity, isFontColorDark);
                }
                break;
            case 1:
                //小米
                setMiuiDarkMode(activity, isFontColorDark);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setWindowStatusBarDarkMode(Window window, boolean isFontColorDark, boolean hasStatusbar) {
        // Unlike the activity path, this one looks up the ROM type on every call, because the
        // local darkModeType shadows the cached field.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        int darkModeType = RomUtils.getRomType();
        switch (darkModeType) {
            case 3:
                //其他品牌，6.0以上
                applyDarkModeToDecorView(window, isFontColorDark, hasStatusbar);
                break;
            case 2:
                if (Build.VERSION.SDK_INT > 23) {
                    applyDarkModeToDecorView(window, isFontColorDark, hasStatusbar);
                } else {
                    setMeizuDarkIcon(window, isFontColorDark);
                }
                break;
            case 1:
                //小米
                setMiuiDarkMode(window, isFontColorDark);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void applyDarkModeToDecorView(Object o, boolean isFontColorDark, boolean hasStatusbar) {
        View decorView = null;
        if (o instanceof Activity) {
            decorView = ((Activity) o).getWindow().getDecorView();
        } else if (o instanceof Window) {
            decorView = ((Window) o).getDecorView();
        }
        if (decorView == null) {
            return;
        }
        if (isFontColorDark) {
            if (hasStatusbar) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (hasStatusbar) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any reflective step or the resource lookup fails.
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds the id of the internal dimension, which is then resolved in pixels
            // against the app's resources.
            int resId = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Light status-bar fonts where the system can do it; otherwise the bar gets the given colour
     * (a grey, so white icons stay readable on white pages). All the four-argument names below
     * are this same call.
     */
    public static void setStatusBarStyle(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        // From API 23 only the icon mode changes and color is ignored; on 21 and 22 only color is
        // applied and isFontColorDark is ignored; below 21 nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarDarkMode(activity, isFontColorDark, hasStatusbar);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void setStatusBar(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setStatusBarMode(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void applyStatusBar(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void applyStatusBarStyle(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setLightMode(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setBarStyle(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setColor(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    /**
     * Differs from the two-argument setStatusBarColor only by its arguments: this one takes a
     * colour value, the other a resource id.
     */
    public static void setStatusBarColor(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    /**
     * The three-argument overload does the icon work; this four-argument one goes through
     * setStatusBarStyle and can apply the colour instead.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setTransparent(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setSystemBarStyle(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setLightStatusBar(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void setupStatusBar(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void applyLightStatusBar(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    public static void applyBarStyle(Activity activity, boolean isFontColorDark, int color, boolean hasStatusbar) {
        setStatusBarStyle(activity, isFontColorDark, color, hasStatusbar);
    }

    /**
     * Lets the popup lay out under the status bar (full screen) when layoutInScreen is true. All
     * the popup names below are this same call.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean layoutInScreen) {
        // A null popup or an API below 21 changes nothing; reflective failures are only printed.
        if (popupWindow == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(popupWindow, layoutInScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fitPopupWindow(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    public static void fitPopupWindowToScreen(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    public static void fitPopupWindowToStatusBar(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    public static void setLayoutInScreen(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    public static void setStatusBarLight(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    public static void applyToPopup(PopupWindow popupWindow, boolean layoutInScreen) {
        fitPopupWindowOverStatusBar(popupWindow, layoutInScreen);
    }

    /**
     * with, from and create each return a new Builder, so builders share no state.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    /**
     * with(activity).statusBarColor(color).init(): paints the status bar with the colour value
     * (not a resource id) and makes its icons dark when the colour is light. All the colour names
     * and all the finishing names are the same two calls.
     */
    public static class Builder {
        private final Activity activity;
        /**
         * Left null until a colour method is called, in which case init uses white.
         */
        private Integer color;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusBarColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColor(int color) {
            return statusBarColor(color);
        }

        public Builder color(int color) {
            return statusBarColor(color);
        }

        public Builder setStatusBarColor(int color) {
            return statusBarColor(color);
        }

        public void init() {
            // Below API 21 or without an activity, init changes nothing.
            if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            int barColor = color != null ? color : Color.WHITE;
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(barColor);
            // Integer luma weights in thousandths, with 128 as the threshold. Example: white gives
            // 255 and counts as light, so the icons turn dark; pure red gives 76245 / 1000 = 76
            // and keeps the icons light. The largest sum, 255000, fits easily in an int.
            boolean light = (Color.red(barColor) * 299 + Color.green(barColor) * 587 + Color.blue(barColor) * 114) / 1000 >= 128;
            // hasStatusbar is false, so the content stays below the bar; below API 23 the call
            // returns at once and only the colour changes.
            setStatusBarDarkMode(activity, light, false);
        }

        public void apply() {
            init();
        }

        public void process() {
            init();
        }

        public void commit() {
            init();
        }
    }
}
