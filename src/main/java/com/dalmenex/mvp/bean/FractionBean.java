/*
 * Pairs a phase name with a list of GroupBean entries; both are read-only here.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class FractionBean {
    private String phase_name;
    private List<GroupBean> group;

    public String getPhase_name() {
        return phase_name;
    }

    public List<GroupBean> getGroup() {
        return group;
    }
}
