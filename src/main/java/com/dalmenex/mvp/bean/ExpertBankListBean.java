/*
 * Wraps a list of ExpertBean with a getter and setter; the list stays null until set.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class ExpertBankListBean {
    private List<ExpertBean> list;

    public List<ExpertBean> getList() {
        return list;
    }

    public void setList(List<ExpertBean> list) {
        this.list = list;
    }
}
