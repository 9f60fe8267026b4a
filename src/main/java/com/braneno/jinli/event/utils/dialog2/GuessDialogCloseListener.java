/*
 * Click handler that dismisses its RedPackGuessDialog; RedPackGuessDialog attaches it to its close
 * view.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class GuessDialogCloseListener implements View.OnClickListener {
    final RedPackGuessDialog dialog;

    GuessDialogCloseListener(RedPackGuessDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
