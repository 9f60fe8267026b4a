/*
 * Handler callback that asks the details activity's presenter for the status of the order id
 * captured when the callback was created.
 */
package com.braneno.jinli.event.ui2.expert;

import com.pelrania.myutils.MainHandler;

class OrderIdStatusCallback implements MainHandler.ActionCallback {
    private final SchemeDetailsActivity activity;
    private final String orderId;

    OrderIdStatusCallback(SchemeDetailsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onAction() {
        activity.guessPresenter.getOrderStatus(orderId);
    }
}
