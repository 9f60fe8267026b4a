/*
 * Holds one entry's begin_time, bo, event_status and its TeamsBean list, all read-only.
 * AnalyzeContract's getDataEvent returns a list of these.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class SaiChengBean {
    private long begin_time;
    private int bo;
    private int event_status;
    private List<TeamsBean> teams;

    public long getBegin_time() {
        return begin_time;
    }

    public int getBo() {
        return bo;
    }

    public int getEvent_status() {
        return event_status;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }
}
