/*
 * Serializable id and name pair with getters only; neither field is set in this class.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
