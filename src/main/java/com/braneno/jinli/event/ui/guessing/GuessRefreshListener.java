package com.braneno.jinli.event.ui.guessing;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

/**
 * Routes refresh and load-more by the owner's navKey, writing its paging fields directly.
 */
class GuessRefreshListener extends MaterialRefreshListener {
    final GuessListFragment owner;

    GuessRefreshListener(GuessListFragment fragment) {
        this.owner = fragment;
    }

    // pull to refresh: start again from the first page
    @Override
    public void onRefresh(MaterialRefreshLayout layout) {
        // Resets to page 1 and the stored timestamp, and clears every pending pollHandler callback
        // before reloading.
        this.owner.refreshing = true;
        this.owner.selectedTime = this.owner.selectedTimeStamp;
        this.owner.page = 1;
        this.owner.pollHandler.removeCallbacksAndMessages(null);
        // The "pre" tab reloads its calendar, the "follow" tab its follow list, and all others the
        // event list. Refresh passes true; load-more passes false.
        if ("awt.nav.event.support.pre".equals(this.owner.navKey)) {
            this.owner.requestEventCalendar();
        } else if ("awt.nav.event.support.follow".equals(this.owner.navKey)) {
            this.owner.refreshEvents(true);
        } else {
            this.owner.requestEventList(true);
        }

    }

    // load more: request the next page
    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout layout) {
        // page is advanced before the request. The "pre" tab has no branch here and falls through
        // to requestEventList.
        this.owner.page++;
        if ("awt.nav.event.support.follow".equals(this.owner.navKey)) {
            this.owner.refreshEvents(false);
        } else {
            this.owner.requestEventList(false);
        }

    }
}
