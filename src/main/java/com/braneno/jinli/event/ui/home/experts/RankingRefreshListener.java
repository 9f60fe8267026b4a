/*
 * Handles pull to refresh for LianhongExpertsFragment: it empties the fragment's experts list,
 * tells its adapter to redraw, then calls the fragment's loadExperts.
 */
package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class RankingRefreshListener extends MaterialRefreshListener {
    final LianhongExpertsFragment fragment;

    RankingRefreshListener(LianhongExpertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.experts.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadExperts();
    }
}
