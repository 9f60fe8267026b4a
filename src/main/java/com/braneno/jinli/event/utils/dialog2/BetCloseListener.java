/*
 * Click handler that dismisses the BetInputDialog passed to its constructor.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class BetCloseListener implements View.OnClickListener {
    final BetInputDialog dialog;

    BetCloseListener(BetInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
