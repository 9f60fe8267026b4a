/*
 * On each click of the two key, forwards that button's label text to the keyboard listener as
 * number input; clicks do nothing when no listener was set.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class TwoKeyListener implements View.OnClickListener{
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    TwoKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener){
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null!=listener){
            listener.onNumberInput(keyboard.twoButton.getText().toString());
        }
    }
}
