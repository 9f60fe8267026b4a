/*
 * Wraps a single int status code that can be changed through its setter.
 */
package com.braneno.jinli.event.bus;

/**
 * 状态码
 */

public class CodeEvent {
    private int code;

    public CodeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
