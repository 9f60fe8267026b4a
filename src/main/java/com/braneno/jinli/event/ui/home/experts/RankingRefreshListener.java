package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.v;

class RankingRefreshListener extends v {
    final LianhongExpertsFragment fragment;

    RankingRefreshListener(LianhongExpertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // Clears the list, then reloads it through the fragment.
        fragment.experts.clear();
        fragment.loadExperts();
    }
}
