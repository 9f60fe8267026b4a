/*
 * Click handler for the close button of the game selection screen; it finishes the activity
 * without saving the selection.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final EventGameActivity activity;

    CloseClickListener(EventGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
