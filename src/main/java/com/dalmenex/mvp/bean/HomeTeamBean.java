/*
 * Serializable name, icon and result strings with getters only; it has the same shape as
 * AwayTeamBean, but the two are separate types.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class HomeTeamBean implements Serializable {
    private String name;
    private String icon;
    private String result;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getResult() {
        return result;
    }
}
