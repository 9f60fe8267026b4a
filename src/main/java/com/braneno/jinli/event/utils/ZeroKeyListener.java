/*
 * Reports the zero key as its button's label text through onNumberInput, read at click time rather
 * than fixed; a null listener means clicks are silently ignored.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class ZeroKeyListener implements View.OnClickListener {
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    ZeroKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onNumberInput(keyboard.zeroButton.getText().toString());
        }
    }
}
