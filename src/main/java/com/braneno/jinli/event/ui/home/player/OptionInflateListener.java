/*
 * Records that the option ViewStub has inflated, so the check in VideoViewHolder.initViews does
 * not inflate it again, which a ViewStub allows only once.
 */
package com.braneno.jinli.event.ui.home.player;

import android.view.View;
import android.view.ViewStub;

class OptionInflateListener implements ViewStub.OnInflateListener {
    final VideoViewHolder holder;

    OptionInflateListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        this.holder.optionInflated = true;
    }
}
