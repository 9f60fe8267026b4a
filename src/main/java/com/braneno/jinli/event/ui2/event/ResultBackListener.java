/*
 * Closes EventResultActivity when the view this listener is attached to is tapped.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

class ResultBackListener implements View.OnClickListener {
    final EventResultActivity activity;

    ResultBackListener(EventResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
