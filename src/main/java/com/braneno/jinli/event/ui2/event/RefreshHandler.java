/*
 * Routes the refresh layout's pull-to-refresh and load-more gestures into the fragment. A refresh
 * empties the list and reloads page one, and a load-more requests the next page.
 */
package com.braneno.jinli.event.ui2.event;

import com.cjj.MaterialRefreshLayout;

class RefreshHandler extends com.cjj.MaterialRefreshListener {
    final EventListFragment2 fragment;

    RefreshHandler(EventListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        this.fragment.eventList.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.page = 1;
        this.fragment.loadEvents(true);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // If this request fails, the fragment's onFailure lowers page again.
        this.fragment.page++;
        this.fragment.loadEvents(false);
    }
}
