package com.braneno.jinli.event.utils;

import android.view.View;

/**
 * Sends the nine key's label text, read at each click. A null listener makes clicks do nothing.
 */
class NineKeyListener implements View.OnClickListener {
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    NineKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onNumberInput(keyboard.nineButton.getText().toString());
        }
    }
}
