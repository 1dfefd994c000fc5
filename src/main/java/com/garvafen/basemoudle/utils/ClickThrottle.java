/*
 * Rate-limits taps with one static timestamp shared by every caller, so a tap anywhere blocks all
 * other taps for one second.
 */
package com.garvafen.basemoudle.utils;

/**
 * 点击节流工具类：用于防抖或限制点击频率
 */
public class ClickThrottle {
    /**
     * 上一次点击的时间戳（毫秒）
     */
    private static long lastClickTime = 0;

    /**
     * 点击间隔阈值（毫秒）：1000ms = 1秒
     */
    private static final int DEBOUNCE_MS = 1000;

    /**
     * 判断当前是否允许执行操作（距离上次点击是否超过阈值）
     *
     * @return true 表示允许执行；false 表示节流中，不允许重复点击
     */
    public static boolean isClickAllowed() {
        // 获取当前系统时间
        long now = System.currentTimeMillis();

        // 计算与上次点击的时间差
        boolean allowed = (now - lastClickTime) >= DEBOUNCE_MS;

        // 更新上次点击时间为当前时间
        lastClickTime = now;

        // Rejected taps also move the timestamp: taps at 0, 500 and 1200 ms give allowed, blocked,
        // blocked, since 1200 is only 700 ms after 500.
        return allowed;
    }
}
