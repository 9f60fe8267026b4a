/*
 * Handler callback that queries the status of the activity's order id as read when it runs, not
 * when it was built.
 */
package com.braneno.jinli.event.ui2.expert;

import com.pelrania.myutils.MainHandler;

class OrderStatusCallback implements MainHandler.ActionCallback {
    private final SchemeDetailsActivity activity;

    OrderStatusCallback(SchemeDetailsActivity activity) { this.activity = activity; }

    @Override
    public void onAction() {
        activity.guessPresenter.getOrderStatus(activity.orderId);
    }
}
