/*
 * Passes the refresh layout's pull callback to the fragment's onRefresh, so a pull reloads the
 * adverts, the rankings and every sorted list.
 */
package com.braneno.jinli.event.ui2.expert;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class RefreshListener extends MaterialRefreshListener {
    private final ExpertsPlanFragment fragment;

    RefreshListener(ExpertsPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.onRefresh();
    }
}
