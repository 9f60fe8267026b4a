/*
 * Describes one navigation entry by key, title, icon, link_url and an int type.
 */
package com.dalmenex.mvp.bean;

public class NavigationBean {
    private String key;
    private String title;
    private String icon;
    private String link_url;
    private int type;

    public String getKey() {
        return key;
    }

    /**
     * Only key and title have setters, so a caller can relabel an entry while icon, link_url and
     * type keep their loaded values.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getType() {
        return type;
    }
}
