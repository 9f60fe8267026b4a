/*
 * Passes a seconds timestamp to TimeUtils.formatTime, which formats both date and time.
 */
package com.pelrania.myutils;

public class DateUtils {

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm
     */
    public static String formatTime(long seconds) {
        return TimeUtils.formatTime(seconds);
    }
}
