package com.braneno.jinli.event.utils;

import android.view.View;

/**
 * Click handler that hides the soft keyboard, marks thirdKeyLayout as the selected key and
 * notifies the optional callback.
 */
class KeyboardClearListener implements View.OnClickListener {
    final KeyboardView2 view;
    final KeyboardView2.KeyboardListener2 callback;

    KeyboardClearListener(KeyboardView2 view, KeyboardView2.KeyboardListener2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(this.view.getContext(), this.view.thirdKeyLayout);
        this.view.selectKey(this.view.thirdKeyLayout);
        // A null callback is allowed; selection still happens.
        if (this.callback != null) {
            this.callback.onThirdSelected();
        }
    }
}
