/*
 * Holds one advert entry, namely an image URL, a link type, a link URL, a title and a numeric id,
 * through plain getters and setters.
 */
package com.dalmenex.mvp.bean;

public class AdvertBean {
    private String image_url;
    /**
     * link_type and _id are primitives, so missing values read as 0. Here _id is a long, while
     * ArticleBean uses a String _id.
     */
    private int link_type;//链接类型
    private String link_url;
    private String title;
    private long _id;

    public AdvertBean() {
    }

    public String getImage_url() {
        return image_url;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getTitle() {
        return title;
    }

    public long get_id() {
        return _id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
