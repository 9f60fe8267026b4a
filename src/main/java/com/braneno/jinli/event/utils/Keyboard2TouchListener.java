/*
 * Highlights the number field on any touch on it; returning false leaves the touch to the EditText
 * itself, so focus and cursor still work.
 */
package com.braneno.jinli.event.utils;

import android.view.MotionEvent;
import android.view.View;

class Keyboard2TouchListener implements View.OnTouchListener {
    final KeyboardView2 keyboard;

    Keyboard2TouchListener(KeyboardView2 keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        keyboard.selectKey(keyboard.numberInput);
        return false;
    }
}
