/*
 * Passes each edit of the number field to the listener as the field's whole current text, read
 * from the EditText rather than from the callback arguments.
 */
package com.braneno.jinli.event.utils;

import android.text.Editable;
import android.text.TextWatcher;

class Keyboard2TextWatcher implements TextWatcher {
    final KeyboardView2 keyboard;
    final KeyboardView2.KeyboardListener2 listener;

    Keyboard2TextWatcher(KeyboardView2 keyboard, KeyboardView2.KeyboardListener2 listener) {
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also fires for text set in code, so a listener writing into numberInput re-enters here.
        if (null != listener) {
            listener.onTextChanged(keyboard.numberInput.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
