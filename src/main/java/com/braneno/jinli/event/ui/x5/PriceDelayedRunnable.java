/*
 * When run, sends an empty message with code 0 to the price activity's handler, on whatever thread
 * runs it.
 */
package com.braneno.jinli.event.ui.x5;

class PriceDelayedRunnable implements Runnable {
    final X5PriceActivity activity;

    PriceDelayedRunnable(X5PriceActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
