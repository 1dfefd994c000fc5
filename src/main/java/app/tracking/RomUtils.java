package app.tracking;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells which phone ROM runs the app, for the status-bar font colour: getRomType() is 1 on MIUI,
 * 2 on Flyme (Meizu) and 3 on other ROMs from Android 6.0 on (0 otherwise).
 */
public class RomUtils {

    private static String systemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object value = clazz.getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    public static int getRomType() {
        if (isMiui()) {
            return 1;
        }
        if (isFlyme()) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return 3;
        }
        return 0;
    }

    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
