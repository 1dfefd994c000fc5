/*
 * Formats a Unix timestamp given in seconds using the Chinese locale.
 */
package com.garvafen.basemoudle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。
 */
public class TimeUtils {

    /** 秒级时间戳字符串按 pattern 格式化，不是数字时返回空串 */
    public static String formatTimestamp(String seconds, String pattern) {
        try {
            long value = Long.parseLong(seconds.trim());
            // Date takes milliseconds, so "60" becomes 60000 ms. Null, blank or non-numeric input
            // ends in the catch and returns an empty string.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value * 1000L));
        } catch (Exception e) {
            return "";
        }
    }
}
