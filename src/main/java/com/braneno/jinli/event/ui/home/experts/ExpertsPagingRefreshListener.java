/*
 * Drives ExpertsFragment's cursor paging by writing its shared list and lastId fields before each
 * call to loadExperts.
 */
package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class ExpertsPagingRefreshListener extends MaterialRefreshListener {
    final ExpertsFragment fragment;

    ExpertsPagingRefreshListener(ExpertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.experts.clear();
        fragment.adapter.notifyDataSetChanged();
        // Resetting lastId makes the next reply count as a first page.
        fragment.lastId = null;
        fragment.loadExperts();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // An empty list has no last item to use as a cursor, so load more does nothing.
        if (fragment.experts.size() > 0) {
            fragment.lastId = fragment.experts.get(fragment.experts.size() - 1).get_id();
            fragment.loadExperts();
        }
    }
}
