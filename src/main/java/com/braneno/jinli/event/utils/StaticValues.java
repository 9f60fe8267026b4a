/*
 * Two static strings that any code can read or overwrite; both are null until set.
 */
package com.braneno.jinli.event.utils;

/**
 * <p>静态变量</p>
 */
public class StaticValues {
    public static String firstValue;
    public static String secondValue;
}
