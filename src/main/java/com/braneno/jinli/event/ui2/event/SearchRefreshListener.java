/*
 * Pull-to-refresh on the search results reruns the search with whatever is currently typed;
 * onLsList then stops the refresh animation.
 */
package com.braneno.jinli.event.ui2.event;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

/**
 * 刷新赛事列表
 */
class SearchRefreshListener extends MaterialRefreshListener {
    final EventFilterActivity activity;

    SearchRefreshListener(EventFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        activity.searchEvents();
    }
}
