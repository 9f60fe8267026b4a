/*
 * Handles pull-to-refresh and load-more for EventListFragment by adjusting its page number and
 * events list before calling loadEvents.
 */
package com.braneno.jinli.event.ui2.event;

import com.cjj.MaterialRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class RefreshListener extends com.cjj.MaterialRefreshListener {
    final EventListFragment fragment;

    RefreshListener(EventListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("tab", fragment.sportFid);
        MobclickAgent.onEventObject(fragment.getContext(), "num_elctricmatch_refresh", map);

        // Events are cleared and shown as empty before page 1 is requested, because onLsList only
        // appends.
        fragment.events.clear();
        fragment.eventAdapter.notifyDataSetChanged();
        fragment.pageNumber = 1;
        fragment.loadEvents();
    }


    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // The page number rises before the request; EventListFragment.onFailure lowers it again if
        // that page fails.
        fragment.pageNumber++;
        fragment.loadEvents();
    }
}
