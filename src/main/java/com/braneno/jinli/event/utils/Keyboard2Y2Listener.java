package com.braneno.jinli.event.utils;

import android.view.View;

class Keyboard2Y2Listener implements View.OnClickListener {
    final KeyboardView2 keyboard;
    final KeyboardView2.KeyboardListener2 listener;

    Keyboard2Y2Listener(KeyboardView2 keyboard, KeyboardView2.KeyboardListener2 listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    /**
     * Feedback and highlighting of the whole layout happen even when the listener is null.
     * onHalfSelected carries no value.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.onKeyPressed(keyboard.getContext(), keyboard.halfKeyLayout);
        keyboard.selectKey(keyboard.halfKeyLayout);
        if (null != listener) {
            listener.onHalfSelected();
        }
    }
}
