/*
 * Describes one game entry, with a name, an event count, an icon, an id and a sort order, through
 * plain getters and setters.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because LsEventListBean, which is Serializable, holds one in its game
 * field. Without it, serializing an event with a non-null game throws NotSerializableException.
 */
public class GameTitleBean implements Serializable{

    private String name;
    private int event_num;
    private String icon;
    private String _id;
    /**
     * order and event_num are primitives and read 0 when unset.
     */
    private int order;

    public GameTitleBean() {
    }

    public int getEvent_num() {
        return event_num;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String get_id() {
        return _id;
    }

    public void setEvent_num(int event_num) {
        this.event_num = event_num;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
