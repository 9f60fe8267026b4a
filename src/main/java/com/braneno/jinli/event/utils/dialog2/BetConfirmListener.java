/*
 * Confirm click handler that shows the dialog's progress bar only when betState is 2. Then, if a
 * bettingListener is set, it reports betState to it with a null first argument.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class BetConfirmListener implements View.OnClickListener {
    final BetInputDialog dialog;

    BetConfirmListener(BetInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.betState == 2) {
            dialog.progressBar.setVisibility(View.VISIBLE);
        }
        if (null != dialog.bettingListener) {
            dialog.bettingListener.onSpecialSelected(null, dialog.betState);
        }
    }
}
