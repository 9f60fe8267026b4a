/*
 * Sends the five button's label text, read at click time, to onNumberInput, so a relabelled key
 * reports its new text; a null listener ignores clicks.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class FiveKeyListener implements View.OnClickListener{
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    FiveKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener){
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null!=listener){
            listener.onNumberInput(keyboard.fiveButton.getText().toString());
        }
    }
}
