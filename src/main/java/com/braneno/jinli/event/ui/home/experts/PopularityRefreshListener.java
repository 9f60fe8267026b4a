/*
 * Handles a pull to refresh for PopularityExpertsFragment. It empties the fragment's list, redraws
 * the adapter so the old rows disappear at once, and then asks for the ranking again.
 */
package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class PopularityRefreshListener extends MaterialRefreshListener {
    final PopularityExpertsFragment fragment;

    PopularityRefreshListener(PopularityExpertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.experts.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadExperts();
    }
}
