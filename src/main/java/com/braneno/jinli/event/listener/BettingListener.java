/*
 * Defines two bet entry points: onSpBet with an SpBean, its event and a type, and onRollBallBet
 * with a RollBallBettingBean plus strings and numbers.
 */
package com.braneno.jinli.event.listener;

import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SpBean;

public interface BettingListener {
    void onSpBet(SpBean spBean, LsEventListBean eventListBean, int type);
    void onRollBallBet(RollBallBettingBean bean, String bettype, String bet, long maxbet, int allbet, int bettingType, int group);
}
