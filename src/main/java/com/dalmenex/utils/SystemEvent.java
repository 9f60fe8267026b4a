/*
 * Carries an integer code as an event object; the code is fixed at construction and read directly.
 */
package com.dalmenex.utils;

/**
 * 系统参数事件，如403：应用参数已保存
 */
public class SystemEvent {
    public final int code;

    public SystemEvent(int code) {
        this.code = code;
    }
}
