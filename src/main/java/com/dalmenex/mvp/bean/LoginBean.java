/*
 * Holds the result of a login, namely a token, its expiry value and a registration marker, with
 * getters, setters and a printable form.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private int expires;
    private String token;
    /**
     * is_register is a boxed Integer and can be null. expires, by contrast, is a primitive int and
     * reads 0 when unset.
     */
    private Integer is_register; // 注册标识

    public int getExpires() {
        return expires;
    }

    public Integer getIs_register() {
        return is_register;
    }

    public String getToken() {
        return token;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setIs_register(Integer is_register) {
        this.is_register = is_register;
    }

    public void setToken(String token) {
        this.token = token;
    }
    @Override
    public String toString() {
        return "LoginBean{" +
                "expires=" + expires +
                ", token='" + token + '\'' +
                ", is_register=" + is_register +
                '}';
    }

}
