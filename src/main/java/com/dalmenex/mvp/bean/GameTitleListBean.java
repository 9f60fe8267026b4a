/*
 * Holds two GameTitleBean lists, select and unselect, both read-only here and null unless filled
 * from outside.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class GameTitleListBean {
    private List<GameTitleBean> select;
    private List<GameTitleBean> unselect;

    public List<GameTitleBean> getSelect() {
        return select;
    }

    public List<GameTitleBean> getUnselect() {
        return unselect;
    }
}
