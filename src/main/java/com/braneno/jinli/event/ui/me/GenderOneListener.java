/*
 * Handles a tap on one option of a gender dialog: shows that option's trimmed label in
 * UserInfoActivity's sex view, sets sex to 1, sends only sex to updateProfile, then closes the
 * dialog.
 */
package com.braneno.jinli.event.ui.me;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

// Top-level class GenderOneListener
class GenderOneListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final TextView nameView;
    final Dialog dialog;

    GenderOneListener(UserInfoActivity activity,
                      TextView nameView,
                      Dialog dialog) {
        this.activity = activity;
        this.nameView = nameView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The shown text comes from the tapped option's label rather than a fixed string, so it
        // matches whatever the dialog displays.
        activity.sexView.setText(nameView.getText().toString().trim());
        activity.sex = 1;
        activity.updateProfile(null, activity.sex, null);
        dialog.dismiss();
    }
}
