/*
 * Pairs an int status code with a message string; the constructor sets both, and each can be
 * replaced later through its setter.
 */
package com.braneno.jinli.event.bus;

/**
 * 状态码
 */

public class CodeMessageEvent {
    private int code;
    private String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
