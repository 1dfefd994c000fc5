/*
 * Formats dates for lists relative to the device clock and default time zone, builds year boundary
 * strings in the full pattern, and formats durations and byte counts. Every formatting path
 * creates a new SimpleDateFormat with Locale.CHINA, so no formatter instance is shared between
 * threads. The format, formatTime and formatDateTime overloads that take a Date and a flag all
 * forward to formatDate.
 */
package com.garvafen.basemoudle.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：列表里的友好时间（今天只显示时间、昨天显示"昨天"、今年省略年份），
 * 年份起止时间字符串（yyyy-MM-dd HH:mm:ss，交给 StringUtils2.toTimeMillis 转毫秒），时长和文件大小格式化。
 */
public class DateUtil {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 今天："HH:mm"；昨天："昨天 HH:mm"；今年："MM-dd HH:mm"；更早："yyyy-MM-dd HH:mm"。
     * showTime 为 false 时不带时分（今天显示"今天"）。
     */
    public static String formatDate(Date date, boolean showTime) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        String time = showTime ? format(date, "HH:mm") : "";
        // Checks run in order: today, then yesterday, then same year. So on January 1, a date from
        // December 31 still shows 昨天 rather than a full date.
        if (isSameDay(now.getTime(), date)) {
            return showTime ? time : "今天";
        }
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add crosses month and year borders, so yesterday of March 1 is the last day of
        // February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(yesterday.getTime(), date)) {
            return showTime ? "昨天 " + time : "昨天";
        }
        if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            return format(date, showTime ? "MM-dd HH:mm" : "MM-dd");
        }
        return format(date, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    public static String format(Date date, boolean showTime) {
        return formatDate(date, showTime);
    }

    public static String formatTime(Date date, boolean showTime) {
        return formatDate(date, showTime);
    }

    public static String formatDateTime(Date date, boolean showTime) {
        return formatDate(date, showTime);
    }

    /** 秒级时间戳（如 MediaStore 的 DATE_MODIFIED）格式化为 yyyy-MM-dd */
    public static String formatDate(long seconds) {
        return format(seconds * 1000L, "yyyy-MM-dd");
    }

    /** 秒数格式化为 mm:ss，超过一小时为 HH:mm:ss */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 seconds gives h=1, m=2, s=5 and "01:02:05"; 125 gives "02:05"; negative
        // input prints "00:00".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** 字节数格式化为 B / KB / MB / GB */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts at exactly 1024 of the one below: 1023 gives "1023B" and 1536 gives
        // "1.50KB". Anything past GB is still shown in GB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Compares year and day of year in the default time zone, so two times one second apart
        // across local midnight are different days.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** 当前年份，如 "2024" */
    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** 某年 1 月 1 日 00:00:00 */
    public static String getYearStart(int year) {
        // The output has the 19-character form that StringUtils2.toTimeMillis parses with its full
        // pattern.
        return year + "-01-01 00:00:00";
    }

    /** 某年 12 月 31 日 23:59:59 */
    public static String getYearEnd(int year) {
        return year + "-12-31 23:59:59";
    }

    /** 今年加 offset 年的第一天 */
    public static String getYearStartByOffset(int offset) {
        return getYearStart(Calendar.getInstance().get(Calendar.YEAR) + offset);
    }

    /** 今年加 offset 年的最后一天 */
    public static String getYearEndByOffset(int offset) {
        return getYearEnd(Calendar.getInstance().get(Calendar.YEAR) + offset);
    }

    /** 今天加 offset 天的此刻 */
    public static String getDateByOffset(int offset) {
        // Keeps the current time of day; only the calendar date moves.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return format(c.getTime(), FULL_PATTERN);
    }
}
