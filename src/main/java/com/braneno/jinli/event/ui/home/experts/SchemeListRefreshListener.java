/*
 * Pages the scheme list of MySchemeListActivity with a cursor. A refresh empties the list, clears
 * lastId and reloads. Load more sets lastId to the id of the last scheme shown, then loads again.
 */
package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SchemeListRefreshListener extends MaterialRefreshListener {
    final MySchemeListActivity activity;

    SchemeListRefreshListener(MySchemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        activity.schemes.clear();
        activity.adapter.notifyDataSetChanged();
        // The cursor is reset before reloading, so a refresh does not carry on from the id that
        // load more left behind.
        activity.lastId = null;
        activity.loadSchemes();
    }


    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // With no schemes loaded there is no last id to page from, so load more does nothing.
        if (activity.schemes.size() > 0) {
            // page from the id of the last loaded scheme
            activity.lastId = activity.schemes.get(activity.schemes.size() - 1).get_id();
            activity.loadSchemes();
        }
    }
}
