/*
 * Delayed first status query; it uses the order id fixed at construction, so later changes to the
 * fragment's field do not affect it.
 */
package com.braneno.jinli.event.ui.competition;

import com.pelrania.myutils.MainHandler;

class OrderStatusRetryCallback implements MainHandler.ActionCallback {

    final GuessFragment fragment;
    final String orderId;

    OrderStatusRetryCallback(GuessFragment guessFragment, String orderId) {

        fragment = guessFragment;
        this.orderId = orderId;
    }

    @Override
    public void onAction() {

        fragment.guessPresenter.getOrderStatus(orderId);
    }
}
