/*
 * Routes every logging call through write, which drops output when debug is false. Otherwise it
 * picks a Log priority from a one-letter level: e, i and v map to error, info and verbose, and
 * anything else to debug. One-argument methods log under TAG; two-argument methods use the
 * caller's tag.
 */
package com.garvafen.basemoudle.utils;

import android.util.Log;

/**
 * 日志工具类：所有方法都转发到 android.util.Log，debug 为 false 时不输出。
 * 多个方法名是同一功能的不同叫法（log/debug/d/print...），单参数时使用默认 TAG。
 */
public class LogUtils {

    public static final String TAG = "LogUtils";

    /** 是否输出日志（AppContext 启动时按 NetworkUtils.debug 设置） */
    public static boolean debug = true;

    private static void write(char level, String tag, String msg) {
        if (!debug) {
            return;
        }
        // A null tag falls back to TAG and a null message is written as the text "null", so
        // callers can pass unchecked values.
        if (tag == null) {
            tag = TAG;
        }
        if (msg == null) {
            msg = "null";
        }
        switch (level) {
            case 'e':
                Log.e(tag, msg);
                break;
            case 'i':
                Log.i(tag, msg);
                break;
            case 'v':
                Log.v(tag, msg);
                break;
            default:
                Log.d(tag, msg);
        }
    }

    /**
     * Each two-argument method named for debug, log or print below calls write directly with 'd',
     * not through this one, so changing one alias does not change the others.
     */
    public static void d(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void d(String msg) {
        write('d', TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void debug(String msg) {
        write('d', TAG, msg);
    }

    /**
     * e, error, logE and logError have no tag overload; they always write at error level under
     * TAG.
     */
    public static void e(String msg) {
        write('e', TAG, msg);
    }

    public static void error(String msg) {
        write('e', TAG, msg);
    }

    /**
     * Info level. i, info and logInfo with a tag behave identically; logI only has the TAG form.
     */
    public static void i(String tag, String msg) {
        write('i', tag, msg);
    }

    public static void i(String msg) {
        write('i', TAG, msg);
    }

    public static void info(String tag, String msg) {
        write('i', tag, msg);
    }

    public static void info(String msg) {
        write('i', TAG, msg);
    }

    public static void log(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void log(String msg) {
        write('d', TAG, msg);
    }

    public static void logD(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void logd(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void logDebug(String msg) {
        write('d', TAG, msg);
    }

    public static void logE(String msg) {
        write('e', TAG, msg);
    }

    public static void logError(String msg) {
        write('e', TAG, msg);
    }

    public static void logI(String msg) {
        write('i', TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write('i', tag, msg);
    }

    public static void logInfo(String msg) {
        write('i', TAG, msg);
    }

    /**
     * logMessage, printDebug and printMessage take no tag and log at debug level under TAG.
     */
    public static void logMessage(String msg) {
        write('d', TAG, msg);
    }

    public static void logTag(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void print(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void print(String msg) {
        write('d', TAG, msg);
    }

    public static void printDebug(String msg) {
        write('d', TAG, msg);
    }

    public static void printLog(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void printLog(String msg) {
        write('d', TAG, msg);
    }

    public static void printLogs(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void printMessage(String msg) {
        write('d', TAG, msg);
    }

    public static void printTag(String tag, String msg) {
        write('d', tag, msg);
    }

    public static void printWithTag(String tag, String msg) {
        write('d', tag, msg);
    }

    /**
     * The only method that reaches the 'v' branch, so verbose output always carries TAG.
     */
    public static void verbose(String msg) {
        write('v', TAG, msg);
    }
}
