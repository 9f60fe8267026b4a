/*
 * Delayed retry of the order status check that reads the fragment's current orderNo each time it
 * runs, instead of a value fixed at creation.
 */
package com.braneno.jinli.event.ui.guessing;

import com.pelrania.myutils.MainHandler;

class OrderStatusRetryCallback implements MainHandler.ActionCallback {
  final GuessListFragment outer;
  OrderStatusRetryCallback(GuessListFragment guessListFragment) {
    this.outer = guessListFragment;
  }
  @Override
  public void onAction() {
    outer.guessPresenter.getOrderStatus(outer.orderNo);
  }
}
