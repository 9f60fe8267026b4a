/*
 * On a click of the one-hundred-thousand key, hands onQuickAdd the string in
 * KeyboardView.AMOUNT_1000, "1000"; nothing happens when no listener was supplied.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class OneHundredThousandListener implements View.OnClickListener {
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    OneHundredThousandListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onQuickAdd(KeyboardView.AMOUNT_1000);
    }
}
