/*
 * Delegates to TimeUtils.formatTime, so seconds must be a numeric string.
 */
package com.pelrania.myutils;

public class DateFormatUtil {

    /**
     * 同TimeUtils.formatTime(String, boolean)
     */
    public static String formatTimestamp(String seconds, boolean dateOnly) {
        return TimeUtils.formatTime(seconds, dateOnly);
    }
}
