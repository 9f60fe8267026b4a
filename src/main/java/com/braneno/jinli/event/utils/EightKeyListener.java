/*
 * Forwards a click on the eight key to the keyboard listener as that button's current label text;
 * with a null listener the click does nothing.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class EightKeyListener implements View.OnClickListener{
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    EightKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener){
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null!=listener){
            listener.onNumberInput(keyboard.eightButton.getText().toString());
        }
    }
}
