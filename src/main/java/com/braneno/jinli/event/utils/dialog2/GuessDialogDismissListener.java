/*
 * Click handler that only dismisses the GuessResultDialog it was created with; it holds no other
 * state.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class GuessDialogDismissListener implements View.OnClickListener {
    final GuessResultDialog dialog;

    GuessDialogDismissListener(GuessResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
