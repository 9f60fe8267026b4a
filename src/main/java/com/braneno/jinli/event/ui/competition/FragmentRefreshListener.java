/*
 * Forwards pull-to-refresh on a MaterialRefreshLayout to the video fragment's loadVideos, leaving
 * load-more to the base listener.
 */
package com.braneno.jinli.event.ui.competition;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class FragmentRefreshListener extends MaterialRefreshListener {
    final CompetitionVideoFragment fragment;

    FragmentRefreshListener(CompetitionVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.loadVideos();
    }

}
