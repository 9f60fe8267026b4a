/*
 * Drives OrderListFragment's paging from the refresh layout. A pull-down resets the cursor and the
 * shown list and then loads the first page. Load-more sets the cursor to the last loaded order's
 * id and loads the next page.
 */
package com.braneno.jinli.event.ui.order;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalmenex.mvp.bean.ShopOrderBean;

class OrderRefreshListener extends MaterialRefreshListener {
    final OrderListFragment fragment;

    OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.lastId = null;
        fragment.orders.clear();
        // Notifying before the request clears the old rows from the screen while the first page is
        // loading.
        fragment.adapter.notifyDataSetChanged();
        fragment.loadOrders();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // An empty list gives a null cursor, so a load-more then asks for the first page.
        fragment.lastId = fragment.orders.size() == 0 ? null : fragment.orders.get(fragment.orders.size() - 1).getId();
        fragment.loadOrders();
    }
}
