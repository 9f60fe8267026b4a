/*
 * Holds one desc string, read-only here and null unless filled from outside.
 */
package com.dalmenex.mvp.bean;

public class IntroBean {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
