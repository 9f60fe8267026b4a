/*
 * Read-only name and avatar pair; nothing in this class sets either field.
 */
package com.dalmenex.mvp.bean;

public class AuthorBean {
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
