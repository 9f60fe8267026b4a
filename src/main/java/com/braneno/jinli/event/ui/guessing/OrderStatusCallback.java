/*
 * Delayed action that asks the guess presenter for the status of one order, using the order number
 * fixed when the callback was built.
 */
package com.braneno.jinli.event.ui.guessing;

import com.pelrania.myutils.MainHandler;

class OrderStatusCallback implements MainHandler.ActionCallback {
  final GuessListFragment outer;
  final String orderNo;
  OrderStatusCallback(GuessListFragment guessListFragment, String order) {
    this.outer = guessListFragment;
    this.orderNo = order;
  }

  @Override
  public void onAction() {
    outer.guessPresenter.getOrderStatus(orderNo);
  }
}
