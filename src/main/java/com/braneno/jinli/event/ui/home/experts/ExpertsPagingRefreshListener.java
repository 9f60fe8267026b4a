package com.braneno.jinli.event.ui.home.experts;

import com.cjj.MaterialRefreshLayout;
import com.cjj.v;

class ExpertsPagingRefreshListener extends v {
    final ExpertsFragment fragment;

    ExpertsPagingRefreshListener(ExpertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // The list and the cursor are both cleared, so the next load starts from the first page.
        fragment.experts.clear();
        fragment.lastId = null;
        fragment.loadExperts();
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        // The id of the last loaded expert becomes the cursor. Nothing is loaded while the list is
        // empty.
        if (fragment.experts.size() > 0) {
            fragment.lastId = fragment.experts.get(fragment.experts.size() - 1).get_id();
            fragment.loadExperts();
        }
    }
}
