/*
 * Records that the not-wifi ViewStub has inflated, so VideoViewHolder.showNotWifi never inflates
 * it a second time, which a ViewStub allows only once.
 */
package com.braneno.jinli.event.ui.home.player;

import android.view.View;
import android.view.ViewStub;

class NotWifiInflateListener implements ViewStub.OnInflateListener {
    final VideoViewHolder holder;

    NotWifiInflateListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        this.holder.notWifiInflated = true;
    }
}
