/*
 * Click handler for the guess dialog's to-guess text: it posts TabSelectEvent(2, 1) on the default
 * EventBus, then dismisses the dialog.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

import com.braneno.jinli.event.bus.TabSelectEvent;

import org.greenrobot.eventbus.EventBus;

class GuessDialogOpenListener implements View.OnClickListener {
    final RedPackGuessDialog dialog;

    GuessDialogOpenListener(RedPackGuessDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        EventBus.getDefault().post(new TabSelectEvent(2, 1));
        dialog.dismiss();
    }
}
