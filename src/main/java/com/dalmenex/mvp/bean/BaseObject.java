/*
 * Generic response wrapper: a payload of type T together with a code, a detail text and an id,
 * readable only through getters.
 */
package com.dalmenex.mvp.bean;

import com.dalmenex.http.IModel;

import java.io.Serializable;

/**
 * BaseObject
 */
public class BaseObject<T> implements IModel, Serializable {

    /**
     * Only getters are declared, and the no-arg constructor leaves data, detail and id null and
     * code 0.
     */
    private T data;
    public T getData() {
        return data;
    }



    private int code;
    private String detail;
    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    private String id;

    public String getId() {
        return id;
    }

    public BaseObject() {
    }


    /**
     * All three IModel checks return false whatever code and detail hold, so a caller that
     * branches on them always takes the no-error path.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public String toString() {
        return "BaseObject{" +
                "data=" + data +
                ", code=" + code +
                ", detail='" + detail + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
