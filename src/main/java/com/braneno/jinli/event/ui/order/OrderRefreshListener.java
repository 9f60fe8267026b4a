package com.braneno.jinli.event.ui.order;

import com.cjj.MaterialRefreshLayout;
import com.cjj.v;
import com.dalmenex.mvp.bean.ShopOrderBean;

class OrderRefreshListener extends v {
    final OrderListFragment fragment;

    OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // Clears the cursor and the list, so the next load starts from the first page.
        fragment.lastId = null;
        fragment.orders.clear();
        fragment.loadOrders();
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        // Uses the last loaded order's id as the cursor. An empty list falls back to a first-page
        // request.
        fragment.lastId = fragment.orders.size() == 0 ? null : fragment.orders.get(fragment.orders.size() - 1).getId();
        fragment.loadOrders();
    }
}
