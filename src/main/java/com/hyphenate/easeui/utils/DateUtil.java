/*
 * Turns a message Date into a chat timestamp label. getTimestampString tries three cases in order:
 * the message falls inside today's bounds from the SDK's DateUtils, it lies one to six calendar
 * days back within the current month and year, or it is anything else. Each case then picks a
 * Chinese or English pattern from the default locale's language. isOneDayToOneWeek compares year,
 * month and day of month by formatting both instants through getDataTime and parsing the digits
 * back into numbers.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.util.DateUtils;
import com.hyphenate.util.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil  {

    /**
     * 得到 时间戳(毫秒) 按 pattern 格式化输出
     * @param times 时间戳(毫秒)
     * @param pattern 时间格式化 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static String getDataTime(long times, String pattern){
        // A new SimpleDateFormat is built on every call with the default locale and time zone;
        // format receives the long boxed as a Number and reads it as epoch milliseconds, so
        // pattern "yyyy" yields the four-digit year of that instant.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(times);
    }

    /**
     * showTime only changes the Chinese output; the English branches pick the same pattern
     * whatever the flag is.
     */
    public static String getTimestampString(Date d, boolean showTime) {

        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");
        long msgTime = d.getTime();// 消息时间
        // Today is tested first and gets a time-only label on a 12-hour clock, with the AM/PM
        // marker before the time in Chinese and after it in English.
        if (isSameDay(msgTime)) {// 判断是否是同一天
            String pattern;
            if (isChinese) {
                pattern = "aa hh:mm";
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINESE);
                return f.format(d);
            } else {
                pattern = "hh:mm aa";
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
                return f.format(d);
            }
        }else if (isOneDayToOneWeek(msgTime)) {
            if(isChinese){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                String weedDay =null;
                // Calendar numbers the week from Sunday as 1 to Saturday as 7, and each value maps
                // to its Chinese weekday name.
                switch (calendar.get(Calendar.DAY_OF_WEEK)){
                    case 1:
                        weedDay ="星期日";
                        break;
                    case 2 :
                        weedDay ="星期一";
                        break;
                    case 3 :
                        weedDay ="星期二";
                        break;
                    case 4 :
                        weedDay ="星期三";
                        break;
                    case 5 :
                        weedDay ="星期四";
                        break;
                    case 6 :
                        weedDay ="星期五";
                        break;
                    case 7 :
                        weedDay ="星期六";
                        break;
                }
                if(showTime){
                    String pattern;
                    pattern = "aa hh:mm";
                    // Within this branch isChinese is already true, so the Chinese-locale
                    // formatter appends a space and the marker-first time to the weekday name.
                    SimpleDateFormat f = isChinese ? new SimpleDateFormat(pattern, Locale.CHINESE) : new SimpleDateFormat(pattern, Locale.ENGLISH);
                    weedDay = weedDay + " " + f.format(d);
                }
                return weedDay;
            }else {
                // English weekday labels always carry the full day name and the time, for example
                // "Tuesday 03:05 PM".
                return new SimpleDateFormat("EEEE hh:mm aa", Locale.ENGLISH).format(d);
            }

        } else {
            String pattern ;
            if(isChinese){
                // Older Chinese dates use a 24-hour clock when showTime is set and otherwise show
                // only year, month and day separated by slashes.
                if (showTime) {
                    pattern = "yyyy年MM月dd日 HH:mm";
                } else {
                    pattern = "yyyy/MM/dd";
                }
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINESE);
                return f.format(d);
            }else {
                pattern = "MMM dd hh:mm aa";
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
                return f.format(d);
            }
        }
    }

    private static boolean isOneDayToOneWeek(long msgTime) {
        long currentTime = System.currentTimeMillis();
        // The gap is in whole seconds, so a message in the future or less than one second old
        // gives zero or less and is rejected.
        long timeLag = (currentTime - msgTime) / 1000;// 时间差

        /**
         * 时间差应该是大于0的
         */
        if(timeLag<=0){
            return false;
        }

        /**
         * 判断是否是同一年，不是同一年，日期和星期都没有意义。
         */
        long cu_year = Long.parseLong(getDataTime(currentTime, "yyyy"));
        long mess_year = Long.parseLong(getDataTime(msgTime, "yyyy"));

        if (cu_year - mess_year > 0) {
            return false;
        }

        /**
         * 判断是否是同一月，不是同一月，星期显示也没有意义。
         */
        int cu_month = Integer.parseInt(getDataTime(currentTime, "MM"));
        int mess_month = Integer.parseInt(getDataTime(msgTime, "MM"));

        if (cu_month - mess_month > 0) {
            return false;
        }

        /**
         * 与当前时间相差7天之内
         */
        int cu_day=Integer.parseInt(getDataTime(currentTime, "dd")) - Integer.parseInt(getDataTime(msgTime, "dd"));
        // Only a day-of-month difference of 1 to 6 counts: with today the 10th, a message on the
        // 4th gives 6 and passes, while one on the 3rd gives 7 and fails.
        if (cu_day > 0 && (cu_day>=1&&cu_day<7)) {
            return true;
        }
        return false;
    }

    /**
     * The SDK's bounds for today are compared strictly, so a time exactly equal to the start or
     * end bound is not treated as today.
     */
    @SuppressWarnings("deprecation")
    private static boolean isSameDay(long msgTime) {
        TimeInfo timeInfo = DateUtils.getTodayStartAndEndTime();
        if (msgTime > timeInfo.getStartTime() && msgTime < timeInfo.getEndTime()) {// 是同一天
            return true;
        }
        return false;
    }

    private static boolean isSameWeek(long msgTime){
        long cuTime = System.currentTimeMillis();
        Calendar cuCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();
        cuCalendar.setTime(new Date());
        msgCalendar.setTime(new Date(msgTime));
        int cuDay_of_week = cuCalendar.get(Calendar.DAY_OF_WEEK);
        int msgDay_of_week = msgCalendar.get(Calendar.DAY_OF_WEEK);
        int cuWeekOfYear;
        int msgWeekOfYear;
        if (cuDay_of_week == 1) { // 若今天是星期天
            cuWeekOfYear = cuCalendar.get(Calendar.WEEK_OF_YEAR) - 1;
        } else {
            cuWeekOfYear = cuCalendar.get(Calendar.WEEK_OF_YEAR);
        }
        if (msgDay_of_week == 1) { // 若消息日期是星期天
            msgWeekOfYear = msgCalendar.get(Calendar.WEEK_OF_YEAR) - 1;
        } else {
            msgWeekOfYear = msgCalendar.get(Calendar.WEEK_OF_YEAR);
        }
        if (cuWeekOfYear == msgWeekOfYear) { // 同一周
            return true;
        }
        return false;
    }

}
