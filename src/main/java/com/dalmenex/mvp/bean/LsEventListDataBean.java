/*
 * Pairs a tips string with a list of LsEventListBean rows; neither field has a setter.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class LsEventListDataBean {
    private String tips;
    private List<LsEventListBean> rows;

    public String getTips() {
        return tips;
    }

    public List<LsEventListBean> getRows() {
        return rows;
    }
}
