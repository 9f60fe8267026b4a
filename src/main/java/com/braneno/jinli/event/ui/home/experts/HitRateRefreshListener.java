/*
 * Handles pull to refresh for HitRateFragment: it empties the list, redraws it and requests the
 * ranking again. It defines no load-more handling.
 */
package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class HitRateRefreshListener extends MaterialRefreshListener {
    final HitRateFragment fragment;

    HitRateRefreshListener(HitRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.experts.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadRanking();
    }
}
