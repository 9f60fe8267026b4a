/*
 * Records that the view-more ViewStub has inflated, so VideoViewHolder.showViewMore never inflates
 * it again, which a ViewStub allows only once.
 */
package com.braneno.jinli.event.ui.home.player;

import android.view.View;
import android.view.ViewStub;

class ViewMoreInflateListener implements ViewStub.OnInflateListener {
    final VideoViewHolder holder;

    ViewMoreInflateListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        this.holder.viewMoreInflated = true;
    }
}
