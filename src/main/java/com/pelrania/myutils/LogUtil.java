/*
 * Logs under one tag. log always writes at info level, while debug writes only when the tag is
 * loggable at DEBUG.
 */
package com.pelrania.myutils;

import android.util.Log;

/**
 * 日志工具，TAG可用 adb shell setprop log.tag.jinli DEBUG 打开
 */
public class LogUtil {
    private static final String TAG = "jinli";

    public static boolean isLogEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String msg) {
        // String.valueOf makes a null message print as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (isLogEnabled()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
