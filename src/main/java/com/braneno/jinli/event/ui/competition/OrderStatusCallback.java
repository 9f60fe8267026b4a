/*
 * Delayed poll step; each run queries the status of whatever order id the fragment holds when it
 * fires.
 */
package com.braneno.jinli.event.ui.competition;

import com.pelrania.myutils.MainHandler;

class OrderStatusCallback implements MainHandler.ActionCallback {

    final GuessFragment fragment;

    OrderStatusCallback(GuessFragment guessFragment) {

        fragment = guessFragment;
    }

    @Override
    public void onAction() {

        fragment.guessPresenter.getOrderStatus(fragment.orderId);
    }
}
