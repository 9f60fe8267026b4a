/*
 * Handles a tap on the activity's left title view by stepping back one page in the web view, or
 * finishing the activity when there is no history left.
 */
package com.braneno.jinli.event.ui.x5;

import android.view.View;

class EventBackListener implements View.OnClickListener {
    final X5WebEventActivity activity;

    EventBackListener(X5WebEventActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
