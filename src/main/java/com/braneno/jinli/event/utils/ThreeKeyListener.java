/*
 * Passes the three key's current label to onNumberInput when clicked, so the reported text follows
 * the button's label; with a null listener nothing is reported.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

class ThreeKeyListener implements View.OnClickListener{
    final KeyboardView keyboard;
    final KeyboardView.KeyboardListener listener;

    ThreeKeyListener(KeyboardView keyboard, KeyboardView.KeyboardListener listener){
        this.keyboard = keyboard;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null!=listener){
            listener.onNumberInput(keyboard.threeButton.getText().toString());
        }

    }
}
