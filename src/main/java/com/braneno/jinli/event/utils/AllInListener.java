/*
 * Click handler for the all-in key that forwards each click to the keyboard listener's onAllIn.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

/**
 * All-in key. A null listener makes clicks do nothing.
 */
class AllInListener implements View.OnClickListener {
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    AllInListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Guard for a keyboard built without a listener.
        if (null != listener) {
            listener.onAllIn();
        }
    }
}
