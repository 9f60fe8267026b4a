/*
 * Handles the all-in key of KeyboardView2: press feedback and highlighting of that key run first,
 * even with a null listener, then onAllIn is called with no value.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class Keyboard2AllInListener implements View.OnClickListener {
    final KeyboardView2 keyboard;
    final KeyboardView2.KeyboardListener2 listener;

    Keyboard2AllInListener(KeyboardView2 keyboard, KeyboardView2.KeyboardListener2 listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.onKeyPressed(keyboard.getContext(), keyboard.allInButton);
        keyboard.selectKey(keyboard.allInButton);
        if (null != listener) {
            listener.onAllIn();
        }
    }
}
