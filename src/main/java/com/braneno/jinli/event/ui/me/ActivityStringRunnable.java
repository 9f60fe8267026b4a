/*
 * Wraps a call to the recharge activity's payAlipay with a string captured at construction, so the
 * call can be handed off as a Runnable.
 */
package com.braneno.jinli.event.ui.me;

class ActivityStringRunnable implements Runnable {

    final RechargeCoinActivity activity;

    final String message;

    ActivityStringRunnable(RechargeCoinActivity rechargeCoinActivity, String str) {
        this.activity = rechargeCoinActivity;
        this.message = str;
    }

    @Override
    public void run() {
        activity.payAlipay(message);
    }
}
