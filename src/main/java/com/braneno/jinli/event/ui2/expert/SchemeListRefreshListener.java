/*
 * Pages SchemeListFragment: refresh clears the list and reloads page 1, and load-more asks for the
 * next page.
 */
package com.braneno.jinli.event.ui2.expert;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SchemeListRefreshListener extends MaterialRefreshListener {
    final SchemeListFragment fragment;

    SchemeListRefreshListener(SchemeListFragment schemeListFragment) {
        fragment = schemeListFragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.schemeList.clear();
        fragment.adapter.notifyDataSetChanged();
        // The spinner is closed here before the request returns; onSchemeList closes it again once
        // page 1 arrives.
        fragment.refreshLayout.finishRefresh();
        fragment.pageNum = 1;
        fragment.loadSchemes();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        fragment.pageNum++;
        fragment.loadSchemes();
    }
}
