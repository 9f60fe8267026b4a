/*
 * Records that the loading ViewStub has inflated, so VideoViewHolder.showLoading never calls
 * inflate on it again, which a ViewStub allows only once.
 */
package com.braneno.jinli.event.ui.home.player;

import android.view.View;
import android.view.ViewStub;

class LoadingInflateListener implements ViewStub.OnInflateListener {
    final VideoViewHolder holder;

    LoadingInflateListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        this.holder.loadingInflated = true;
    }
}
