/*
 * Serializable league record. The id and special list are read-only here, while name and check
 * have setters, so callers can rename an entry or flip its flag.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class LeagueBean implements Serializable {
    private String _id;
    private String name;
    /**
     * Starts false and changes only through setCheck within this class.
     */
    private boolean check;
    private List<SpecialBean> special;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SpecialBean> getSpecial() {
        return special;
    }
}
