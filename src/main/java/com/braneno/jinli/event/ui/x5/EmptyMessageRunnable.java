/*
 * When run, sends an empty message with what code 0 to the activity's uiHandler, which decides
 * what follows.
 */
package com.braneno.jinli.event.ui.x5;

/**
 * 发送空消息
 */
class EmptyMessageRunnable implements Runnable {
    final X5WebEventActivity activity;

    EmptyMessageRunnable(X5WebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(0);
    }
}
