/*
 * Debounces clicks with a single shared last id and time, so only the most recent id counts: after
 * A, B, A the second A is not fast.
 */
package com.garvafen.basemoudle.utils;

/**
 * 防重复点击：同一个 id（一般是 View 的 id）在间隔时间内再次点击时返回 true，调用方直接 return。
 * 不同 id 的点击互不影响。
 */
public class ClickUtils {

    /** 默认的最小点击间隔（毫秒） */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static int lastClickId = -1;
    private static long lastClickTime = 0;

    public static boolean isFastClick(int id) {
        return isFastClick(id, MIN_CLICK_DELAY_TIME);
    }

    /**
     * Synchronized so the check and the update of the shared pair happen together across threads.
     */
    public static synchronized boolean isFastClick(int id, long interval) {
        long now = System.currentTimeMillis();
        // The >= 0 test treats a clock set backwards as not fast. The time is stored even for fast
        // clicks, so with 500 ms, taps at 0, 400 and 800 ms are all rejected after the first.
        boolean fast = id == lastClickId && now - lastClickTime >= 0 && now - lastClickTime < interval;
        lastClickId = id;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id, MIN_CLICK_DELAY_TIME);
    }

    public static boolean isFastDoubleClick(int id, long interval) {
        return isFastClick(id, interval);
    }

    /** 按业务类型（而不是 View id）防重复，间隔 1 秒 */
    public static boolean isFastClickType(int type) {
        return isFastClick(type, 1000);
    }

    public static boolean isNull(Integer value) {
        return value == null;
    }
}
