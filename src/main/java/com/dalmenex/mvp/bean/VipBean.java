/*
 * A named level with min_points and max_points bounds and a scheme_limit, all longs read through
 * getters. Nothing here checks that min_points does not exceed max_points.
 */
package com.dalmenex.mvp.bean;

public class VipBean {
    private String name;
    private long min_points;
    private long max_points;
    private long scheme_limit;

    public String getName() {
        return name;
    }

    public long getMin_points() {
        return min_points;
    }

    public long getMax_points() {
        return max_points;
    }

    public long getScheme_limit() {
        return scheme_limit;
    }
}
