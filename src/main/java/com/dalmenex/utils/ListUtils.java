/*
 * Parses a navigation JSON string into a NavigationListBean, using a new Gson on each call.
 */
package com.dalmenex.utils;

import com.dalmenex.mvp.bean.NavigationListBean;
import com.google.gson.Gson;

public class ListUtils {

    /**
     * 缓存的导航json转为NavigationListBean
     */
    public static NavigationListBean getListNavigationListBean(String json) {
        return new Gson().fromJson(json, NavigationListBean.class);
    }
}
