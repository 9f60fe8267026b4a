/*
 * Implements the betting callback for EventListAdapter2 and relays SP bets to the adapter's
 * eventListener unchanged; roll-ball bets produce no action here.
 */
package com.braneno.jinli.event.adapter;

import com.braneno.jinli.event.listener.BettingListener;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SpBean;

class BetForwarder implements BettingListener {
    final EventListAdapter2 adapter;

    BetForwarder(EventListAdapter2 eventListAdapter2) {
        this.adapter = eventListAdapter2;
    }

    @Override
    public void onRollBallBet(RollBallBettingBean rollBallBettingBean, String firstText, String secondText, long number, int firstValue, int secondValue, int thirdValue) {
    }

    /**
     * Passes all three arguments straight through. The adapter's eventListener is called without a
     * null check, so it must be set before an SP bet arrives.
     */
    @Override
    public void onSpBet(SpBean spBean, LsEventListBean lsEventListBean, int position) {
        this.adapter.eventListener.onSpBet(spBean, lsEventListBean, position);
    }
}
