/*
 * Click handler that dismisses the RedPackDialog it was built with, whatever view was clicked.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RedPackDialog dialog;

    DismissClickListener(RedPackDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
