/*
 * Read-only record of id, name and stage strings plus a TeamsBean list; nothing here sets them, so
 * each stays null unless filled.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class GroupBean {
    private String _id;
    private String name;
    private String stage;
    private List<TeamsBean> teams;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getStage() {
        return stage;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }
}
