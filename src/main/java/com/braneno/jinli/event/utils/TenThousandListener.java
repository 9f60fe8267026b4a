package com.braneno.jinli.event.utils;

import android.view.View;

/**
 * Quick-add key. It sends the shared amount constant, not the button label. A null listener makes clicks do nothing.
 */
class TenThousandListener implements View.OnClickListener {
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    TenThousandListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onQuickAdd(KeyboardView.AMOUNT_100);
        }
    }
}
