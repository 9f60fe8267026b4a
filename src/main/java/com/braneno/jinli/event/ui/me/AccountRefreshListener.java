/*
 * Turns pull-down and pull-up gestures on the account list into paged requests: a refresh empties
 * the list and clears the cursor to ask for page one, while load-more uses the last row's order
 * number as the next cursor, so the list must hold at least one row.
 */
package com.braneno.jinli.event.ui.me;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class AccountRefreshListener extends MaterialRefreshListener {
    final AccountListFragment fragment;

    AccountRefreshListener(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.accountList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastOrderNumber = null;
        fragment.requestCapitalList();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        fragment.lastOrderNumber = fragment.accountList.get(fragment.accountList.size() - 1).getOrder_number();
        fragment.requestCapitalList();
    }
}
