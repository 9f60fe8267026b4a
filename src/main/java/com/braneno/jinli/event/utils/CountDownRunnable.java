/*
 * Runs a background countdown for a CountDownView. Once per second it decrements the view's
 * remainingTime, posts the split time pieces to the view's handler, and calls the finish listener
 * after the final tick.
 */
package com.braneno.jinli.event.utils;

import android.os.Message;

class CountDownRunnable implements Runnable {
    final CountDownView countDownView;

    CountDownRunnable(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        try {
            while (this.countDownView.counting) {
                // The post-decrement compares the old value, so starting from 3 it ticks 2, 1, 0.
                // The tick that reaches 0 sets counting false, still posts its message, then fires
                // onCountDownFinish without sleeping.
                this.countDownView.counting = this.countDownView.remainingTime-- > 1;
                String[] times = this.countDownView.splitTime(this.countDownView.remainingTime);
                Message msg = new Message();
                msg.obj = times;
                // Message tag that the view's handler matches to apply the times array.
                msg.what = 0x65;
                this.countDownView.handler.sendMessage(msg);
                if (! this.countDownView.counting) {
                    if (this.countDownView.listener != null) {
                        this.countDownView.listener.onCountDownFinish();
                    }
                } else {
                    Thread.sleep(1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
