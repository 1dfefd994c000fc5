/*
 * Reports whether any running service in ActivityManager's list has exactly the given component
 * class name. Null arguments, no manager or a null list give false.
 */
package com.garvafen.app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 服务状态工具。
 */
public class ServiceUtils {

    /**
     * 判断类名为 className 的服务是否正在运行。
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE sets no practical cap on the list, so a matching entry is not cut off
        // by a limit.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
