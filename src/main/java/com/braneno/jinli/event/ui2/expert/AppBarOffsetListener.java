/*
 * Ties the expert plan page's pull-to-refresh to the app bar position, so refresh is allowed only
 * while the bar is fully expanded.
 */
package com.braneno.jinli.event.ui2.expert;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final ExpertsPlanFragment fragment;

    AppBarOffsetListener(ExpertsPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A negative offset means the bar is partly or fully collapsed.
        fragment.refreshLayout.setRefreshable(verticalOffset >= 0);
    }
}
