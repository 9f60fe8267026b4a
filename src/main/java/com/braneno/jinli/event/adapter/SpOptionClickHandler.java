/*
 * Bridges an option tap inside one market grid to OddsGroupAdapter's betListener. It sends the
 * market's SpBean and the tapped option position, with no event bean.
 */
package com.braneno.jinli.event.adapter;

import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.utils.T;

class SpOptionClickHandler implements OptionListAdapter.OnOptionClickListener {
    final OddsGroupAdapter adapter;
    final SpBean spBean;
    private long lastToastTime = -1;

    SpOptionClickHandler(OddsGroupAdapter oddsGroupAdapter, SpBean spBean) {
        this.adapter = oddsGroupAdapter;
        this.spBean = spBean;
    }

    private void dispatchBet(SpBean spEntity, int optionIndex) {
        this.adapter.betListener.onSpBet(spEntity, null, optionIndex);
    }

    private void showThrottledToast(int resId) {
        if (this.lastToastTime > 0 && this.lastToastTime + 1500 > System.currentTimeMillis()) {
            return;
        }
        this.lastToastTime = System.currentTimeMillis();
        T.ToastShowContent(resId);
    }

    @Override
    public void onOptionClick(int pos) {
        // The position comes from OptionClickListener, which has already applied the throttle,
        // status and login checks before calling this.
        dispatchBet(this.spBean, pos);
    }
}
