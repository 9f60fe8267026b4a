/*
 * Opens the order detail screen for the bound order, passing its id and the adapter's shopItems
 * list as read at click time, so a list set later through setShopItems is the one sent.
 */
package com.braneno.jinli.event.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.order.MyOrderDetailsActivity;
import com.dalmenex.mvp.bean.ShopOrderBean;

class ShopOrderClickListener implements View.OnClickListener {
    final ShopOrderAdapter adapter;
    final ShopOrderBean order;

    ShopOrderClickListener(ShopOrderAdapter adapter, ShopOrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(
                new Intent(adapter.context, MyOrderDetailsActivity.class)
                        .putExtra("id", order.getId())
                        .putExtra("list", adapter.shopItems));
    }
}
