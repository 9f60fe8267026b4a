package com.braneno.jinli.event.ui2.event;

import com.cjj.MaterialRefreshLayout;

class RefreshHandler extends com.cjj.v {
    final EventListFragment2 fragment;

    RefreshHandler(EventListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        this.fragment.eventList.clear();
        this.fragment.page = 1;
        this.fragment.loadEvents(true);
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        // The page is bumped before the call, so loadEvents requests the next page; onLsList
        // appends it.
        this.fragment.page++;
        this.fragment.loadEvents(false);
    }
}
