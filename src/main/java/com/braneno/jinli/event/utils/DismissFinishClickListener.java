/*
 * Acts as the cancel action for a CommonDialog: it dismisses the dialog and then finishes the
 * hosting screen, so the context passed in must be an Activity or the cast throws.
 */
package com.braneno.jinli.event.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braneno.jinli.event.utils.dialog.CommonDialog;

final class DismissFinishClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final Context context;

    DismissFinishClickListener(CommonDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ((Activity)this.context).finish();
    }
}
