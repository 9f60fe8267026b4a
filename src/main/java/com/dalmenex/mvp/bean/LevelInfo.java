/*
 * Carries one long points value, is Serializable, and exposes the value through a single getter.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class LevelInfo implements Serializable {
    private long points;

    public long getPoints() {
        return points;
    }
}
