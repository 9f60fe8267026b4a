/*
 * One calendar entry with a time label and a check flag, plus match_time and num when the
 * four-argument constructor is used.
 */
package com.dalmenex.mvp.bean;

public class TimeBean {
    private Long match_time;
    private int num;
    private String time;
    private boolean check;

    /**
     * This constructor leaves match_time null and num at 0, so callers of getMatch_time() must
     * handle a null.
     */
    public TimeBean(String time, boolean check) {
        this.time = time;
        this.check = check;
    }

    public TimeBean(Long match_time, int num, String time, boolean check) {
        this.match_time = match_time;
        this.num = num;
        this.time = time;
        this.check = check;
    }

    public Long getMatch_time() {
        return match_time;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
