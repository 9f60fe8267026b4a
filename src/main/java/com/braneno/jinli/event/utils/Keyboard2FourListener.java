/*
 * On a click of the four key, calls KeyboardUtils.onKeyPressed and selectKey for that button, then
 * reports its label text through onNumberInput if a listener exists; feedback and highlight happen
 * regardless.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class Keyboard2FourListener implements View.OnClickListener {
    final KeyboardView2 keyboard;
    final KeyboardView2.KeyboardListener2 listener;

    Keyboard2FourListener(KeyboardView2 keyboard, KeyboardView2.KeyboardListener2 listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.onKeyPressed(keyboard.getContext(), keyboard.fourButton);
        keyboard.selectKey(keyboard.fourButton);
        if (null != listener) {
            listener.onNumberInput(keyboard.fourButton.getText().toString());
        }

    }
}
