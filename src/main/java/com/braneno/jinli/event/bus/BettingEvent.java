/*
 * Event that carries either a betting bean or an int code. Each constructor sets only one of them,
 * which leaves the other null or 0, and the setters can fill in either one later.
 */
package com.braneno.jinli.event.bus;

import com.dalmenex.mvp.bean.RollBallBettingBean;

public class BettingEvent {
    private RollBallBettingBean betting;
    private int code;

    public BettingEvent(int code) {
        this.code = code;
    }
    public BettingEvent(RollBallBettingBean betting) {
        this.betting = betting;
    }

    public RollBallBettingBean getBetting() {
        return betting;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBetting(RollBallBettingBean betting) {
        this.betting = betting;
    }

    public int getCode() {
        return code;
    }
}
