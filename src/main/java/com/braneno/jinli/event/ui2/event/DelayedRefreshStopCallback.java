/*
 * Posted by FloatButtonClickListener with an 800 ms delay; when it runs, it calls startRefresh on
 * the owning fragment's refresh layout.
 */
package com.braneno.jinli.event.ui2.event;

import com.pelrania.myutils.MainHandler;

class DelayedRefreshStopCallback implements MainHandler.ActionCallback {
    final FloatButtonClickListener owner;

    DelayedRefreshStopCallback(FloatButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        this.owner.fragment.refreshLayout.startRefresh();
    }
}
