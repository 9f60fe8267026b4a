/*
 * Holds one int hit_status, read-only here; it reads 0 until filled from outside.
 */
package com.dalmenex.mvp.bean;

public class LatelyTrendBean {
    private int hit_status;

    public int getHit_status() {
        return hit_status;
    }
}
