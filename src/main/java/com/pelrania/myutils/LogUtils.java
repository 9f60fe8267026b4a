/*
 * Forwards d to LogUtil.debug and i to LogUtil.log.
 */
package com.pelrania.myutils;

/**
 * 与LogUtil相同，供旧代码使用
 */
public class LogUtils {

    public static void d(String msg) {
        LogUtil.debug(msg);
    }

    public static void i(String msg) {
        LogUtil.log(msg);
    }
}
