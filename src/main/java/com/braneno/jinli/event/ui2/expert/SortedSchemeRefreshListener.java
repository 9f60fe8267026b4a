/*
 * Pages SortedSchemeFragment: refresh clears the list and reloads page 1 with the fragment's sort,
 * and load-more fetches the next page.
 */
package com.braneno.jinli.event.ui2.expert;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SortedSchemeRefreshListener extends MaterialRefreshListener {
    final SortedSchemeFragment fragment;

    SortedSchemeRefreshListener(SortedSchemeFragment sortedSchemeFragment) {
        fragment = sortedSchemeFragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.schemeList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.finishRefresh();
        fragment.pageNum = 1;
        fragment.loadSchemes();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // pageNum is incremented before the request; the fragment's onFailure steps it back if
        // that page fails.
        fragment.pageNum++;
        fragment.loadSchemes();
    }
}
