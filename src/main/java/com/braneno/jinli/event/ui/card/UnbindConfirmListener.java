/*
 * Handles the confirm button of the unbind dialog. It closes the dialog first, then asks the
 * activity to unbind the card it currently shows, using that card's id.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;

import com.braneno.jinli.event.utils.dialog.CommonDialog;

class UnbindConfirmListener implements View.OnClickListener {

    final UnBundlingCardActivity activity;
    final CommonDialog dialog;

    UnbindConfirmListener(UnBundlingCardActivity unBundlingCardActivity, CommonDialog dialog) {

        activity = unBundlingCardActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        activity.unbindCard(activity.card.get_id());
    }
}
