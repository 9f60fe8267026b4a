/*
 * Runs 800 ms after a tap on the floating button and starts the list's refresh, which reloads page
 * 1 through RefreshListener.onRefresh.
 */
package com.braneno.jinli.event.ui2.event;

import com.pelrania.myutils.MainHandler;

class RefreshDelayCallback implements MainHandler.ActionCallback{
    final FloatClickListener clickListener;

    RefreshDelayCallback(FloatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAction() {
        clickListener.fragment.refreshLayout.startRefresh();
    }
}
