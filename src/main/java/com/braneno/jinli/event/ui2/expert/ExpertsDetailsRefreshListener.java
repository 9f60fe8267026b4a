/*
 * Drives the expert screen's paging from MaterialRefreshLayout. Pull-to-refresh clears history and
 * starts over from page 1 through the on-sale chain; load-more fetches the next history page.
 */
package com.braneno.jinli.event.ui2.expert;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class ExpertsDetailsRefreshListener extends MaterialRefreshListener {
    final ExpertsDetailsActivity activity;

    ExpertsDetailsRefreshListener(ExpertsDetailsActivity expertsDetailsActivity) {
        activity = expertsDetailsActivity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // History is cleared here because onSchemeList only appends to it.
        activity.schemeList.clear();
        activity.schemeAdapter.notifyDataSetChanged();
        activity.pageNum = 1;
        activity.loadOnSaleSchemes();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // Load-more skips the on-sale request and asks only for the next history page.
        activity.pageNum++;
        activity.loadHistorySchemes();
    }
}
