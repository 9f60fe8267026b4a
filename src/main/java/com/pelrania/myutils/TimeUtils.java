/*
 * Formats second and millisecond timestamps as Chinese-locale date strings. It also derives day
 * labels and weekday names from yyyy-MM-dd dates, and works out today's date and start in the
 * device's time zone.
 */
package com.pelrania.myutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，接口返回的时间戳单位为秒
 */
public class TimeUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 秒级时间戳转文字，dateOnly为true时只有日期：1565827200 → 2019-08-15，否则 2019-08-15 08:00
     */
    public static String formatTime(String seconds, boolean dateOnly) {
        // Seconds are multiplied by 1000 for Date, and a non-numeric string throws
        // NumberFormatException. The output follows the device's default time zone.
        return new SimpleDateFormat(dateOnly ? DATE : DATE + " HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String formatTime(long seconds) {
        return formatTime(String.valueOf(seconds), false);
    }

    /**
     * 毫秒时间戳转日期，如生日
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 2019-08-15 → 08-15
     */
    public static String toDayLabel(String date) {
        // Drops everything up to and including the first '-'. A string with no '-' comes back
        // whole, since indexOf gives -1.
        return date.substring(date.indexOf('-') + 1);
    }

    /**
     * 秒级时间戳的时分，前面带空格：" 20:30"
     */
    public static String formatHourMinute(long seconds) {
        // The leading space comes from the pattern itself.
        return new SimpleDateFormat(" HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 2019-08-15 → " 周四"
     */
    public static String getWeekText(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A parse failure returns an empty string. The parser is lenient by default, so
            // 2019-02-30 is read as 2019-03-02.
            calendar.setTime(new SimpleDateFormat(DATE, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS
        // from 周日.
        return " " + WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(String seconds) {
        // Both sides use the same pattern and time zone, so any moment on today's calendar date
        // matches.
        return formatTime(seconds, true).equals(formatDate(getCurrentMillis()));
    }

    /**
     * 今天0点的毫秒时间戳
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond on the local calendar gives local
        // midnight; leaving any of the four would shift the result.
        calendar.setTimeInMillis(getCurrentMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
