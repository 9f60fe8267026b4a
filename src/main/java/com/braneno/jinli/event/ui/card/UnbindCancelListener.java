/*
 * Dismisses the unbind confirmation dialog without calling the activity, so the card stays bound.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;

import com.braneno.jinli.event.utils.dialog.CommonDialog;

class UnbindCancelListener implements View.OnClickListener {

    final UnBundlingCardActivity activity;
    final CommonDialog dialog;

    UnbindCancelListener(UnBundlingCardActivity unBundlingCardActivity, CommonDialog dialog) {

        activity = unBundlingCardActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
