/*
 * Wraps a list of NavigationBean rows behind a single getter.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class NavigationListBean {
    private List<NavigationBean> rows;

    public List<NavigationBean> getRows() {
        return rows;
    }
}
