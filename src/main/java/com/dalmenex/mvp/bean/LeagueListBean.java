/*
 * Holds an _id and a list of LeagueBean entries, both read through getters and neither with a
 * setter.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class LeagueListBean {
    private String _id;
    private List<LeagueBean> league;

    public String get_id() {
        return _id;
    }

    public List<LeagueBean> getLeague() {
        return league;
    }
}
