/*
 * Groups SaiChengBean entries under a time string and a long timeLong. Each of the two is set on
 * its own, and nothing keeps them consistent.
 */
package com.dalmenex.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class SaiChengListBean {
    private String time;
    private long timeLong;
    /**
     * Starts as an empty ArrayList and has no setter, so callers fill it through the list that
     * getList() returns.
     */
    private List<SaiChengBean> list = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public List<SaiChengBean> getList() {
        return list;
    }
}
