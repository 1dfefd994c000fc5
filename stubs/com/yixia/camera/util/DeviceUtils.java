// Stand-in for Yixia VCamera's com.yixia.camera.util.DeviceUtils: device facts.
package com.yixia.camera.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean hasJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isZte() {
        String maker = Build.MANUFACTURER;
        return maker != null && maker.toLowerCase().contains("zte");
    }
}
