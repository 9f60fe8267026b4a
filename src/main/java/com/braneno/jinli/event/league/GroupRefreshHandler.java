/*
 * Handles pull-to-refresh for EventDetailFragment: it empties timeList, redraws the now empty list
 * and requests the events of the current group, which onSaiChengListBean later fills in.
 */
package com.braneno.jinli.event.league;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class GroupRefreshHandler extends MaterialRefreshListener {
    final EventDetailFragment owner;

    GroupRefreshHandler(EventDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        owner.timeList.clear();
        owner.adapter.notifyDataSetChanged();
        owner.loadEvents();
    }
}
