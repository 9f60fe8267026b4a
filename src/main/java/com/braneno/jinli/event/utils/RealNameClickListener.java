/*
 * Acts as the confirm action for a CommonDialog: it dismisses the dialog, then starts
 * RealNameActivity from the same context. Unlike the cancel action, it leaves the current screen
 * running.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.me.RealNameActivity;
import com.braneno.jinli.event.utils.dialog.CommonDialog;

final class RealNameClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final Context context;

    RealNameClickListener(CommonDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.context, RealNameActivity.class);
        this.context.startActivity(intent);
    }
}
