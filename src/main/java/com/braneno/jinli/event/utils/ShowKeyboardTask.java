/*
 * Timer task that asks the application's InputMethodManager to show the soft keyboard for one
 * EditText, then moves the cursor to the end of its text. It runs on the thread of whatever Timer
 * schedules it.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalmenex.base.XApplication;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    final EditText editText;

    ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager)XApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(this.editText, 0);
        this.editText.setSelection(this.editText.getText().length());
    }
}
