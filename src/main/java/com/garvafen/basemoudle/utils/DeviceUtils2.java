/*
 * Reports the OS name, release, brand and model straight from static Build fields. The Context
 * argument is not read, and the several method names for each value return the same field.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息（品牌、型号、系统版本），用于请求头、崩溃日志和应用市场跳转。
 */
public class DeviceUtils2 {

    /** 缓存的设备型号；NetworkUtils.getDeviceModel 为空或 "fail" 时重新读取 Build.MODEL */
    public static String deviceModel;

    /** 系统版本号，如 "10" */
    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersionName(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * A constant, independent of the device.
     */
    public static String getOsName(Context context) {
        return "Android";
    }

    /** 手机品牌，如 "Xiaomi" */
    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    /** 手机型号，如 "MI 8" */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Returns the same Build.MODEL value as getDeviceModel and getModel, not a user-set device
     * name.
     */
    public static String getDeviceName(Context context) {
        return Build.MODEL;
    }
}
