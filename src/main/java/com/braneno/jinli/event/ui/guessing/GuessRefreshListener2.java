/*
 * Drives paging for GuessListFragment2. Pulling down clears the list and the cursor, then loads
 * the first page. Loading more sets the cursor to the last item's order number, then loads the
 * next page.
 */
package com.braneno.jinli.event.ui.guessing;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class GuessRefreshListener2 extends MaterialRefreshListener {
    final GuessListFragment2 fragment;

    GuessRefreshListener2(GuessListFragment2 guessListFragment2) {
        this.fragment = guessListFragment2;
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // With an empty list the cursor keeps whatever value it already had.
        if (this.fragment.items.size() > 0) {
            this.fragment.lastOrderNumber = this.fragment.items.get(this.fragment.items.size() - 1).getOrder_number();
        }
        this.fragment.loadOrders();
    }

    @Override 
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        this.fragment.items.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.lastOrderNumber = null;
        this.fragment.loadOrders();
    }
}
