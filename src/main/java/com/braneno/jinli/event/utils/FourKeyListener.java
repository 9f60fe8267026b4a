/*
 * Passes the four key's current label text to the keyboard listener's onNumberInput on each click;
 * when no listener was given, clicks are ignored.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class FourKeyListener implements View.OnClickListener{
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    FourKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener){
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null!=listener){
            listener.onNumberInput(keyboard.fourButton.getText().toString());
        }

    }
}
