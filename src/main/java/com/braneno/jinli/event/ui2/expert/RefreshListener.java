package com.braneno.jinli.event.ui2.expert;

import com.cjj.MaterialRefreshLayout;
import com.cjj.v;

/**
 * Method a hands off to ExpertsPlanFragment.onRefresh, which reloads every section.
 */
class RefreshListener extends v {
    private final ExpertsPlanFragment fragment;

    RefreshListener(ExpertsPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        fragment.onRefresh();
    }
}
