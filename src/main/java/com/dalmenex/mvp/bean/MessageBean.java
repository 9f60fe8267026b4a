/*
 * A Serializable message record made of an _id, a title and content, with getters only and no
 * setters.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String _id;
    private String title;
    private String content;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
