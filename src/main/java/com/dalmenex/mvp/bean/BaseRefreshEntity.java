/*
 * Two mutable flags that start false until a setter changes them; each has a plain getter and
 * setter.
 */
package com.dalmenex.mvp.bean;

public class BaseRefreshEntity {
    private boolean nullData;
    private boolean end;

    public boolean isNullData() {
        return nullData;
    }

    public void setNullData(boolean nullData) {
        this.nullData = nullData;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
