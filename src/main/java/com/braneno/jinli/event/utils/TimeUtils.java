/*
 * Two formatters that turn a duration or an epoch time into colon-separated text with two-digit
 * fields.
 */
package com.braneno.jinli.event.utils;

import java.util.Calendar;

/**
 * @file : com.braneno.jinli.event.utils.TimeUtils.java
 */

public class TimeUtils {
    /**
     * Rounds to the nearest second and shows hours only when there is at least one. For example,
     * 3725400 ms gives 3725 s, which is hour 1, minute 2 and second 5, printed as 01:02:05, and
     * 59500 ms rounds up to 01:00.
     */
    public static String formatMillis(int totalMillis) {
        int seconds = (totalMillis + 500) / 1000;
        int second = seconds % 60;
        int minute = seconds / 60;
        int hour = minute / 60;
        minute %= 60;

        String result = "";

        if (hour > 9) {
            result += hour + ":";
        } else if (hour > 0) {
            result += "0" + hour + ":";
        }

        if (minute > 9) {
            result += minute + ":";
        } else if (minute > 0) {
            result += "0" + minute + ":";
        } else {
            result += "00:";
        }

        if (second > 9) {
            result += second;
        } else if (second > 0) {
            result += "0" + second;
        } else {
            result += "00";
        }

        return result;
    }

    /**
     * Reads the time of day from seconds since the epoch in the default time zone and drops the
     * date, so devices set to different zones give different text.
     */
    public static String formatEpochSeconds(long epochSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochSeconds * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String result = "";
        result += (hour < 10 ? "0" + hour : hour) + ":";
        int minute = calendar.get(Calendar.MINUTE);
        result += (minute < 10 ? "0" + minute : minute) + ":";
        int second = calendar.get(Calendar.SECOND);
        result += (second < 10 ? "0" + second : second);
        return result;
    }
}
