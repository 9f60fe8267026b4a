/*
 * Stops the fragment's pull-to-refresh from starting while the user drags the horizontal ranking
 * strip, and allows it again in any other scroll state.
 */
package com.braneno.jinli.event.ui2.expert;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.pelrania.myutils.LogUtil;

class RankScrollListener extends RecyclerView.OnScrollListener {
    private final ExpertsPlanFragment fragment;

    RankScrollListener(ExpertsPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LogUtil.debug("newState : " + newState);
        // Settling after a fling also re-enables refresh.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.refreshLayout.setRefreshable(false);
        } else {
            fragment.refreshLayout.setRefreshable(true);
        }
    }
}
