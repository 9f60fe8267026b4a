/*
 * Click handler that dismisses the WheelSelectorDialog it holds; that dialog attaches it to its
 * cancel label.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class WheelDialogDismissListener implements View.OnClickListener {
    final WheelSelectorDialog dialog;

    WheelDialogDismissListener(WheelSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
