/*
 * Sets the activity's stubInflated flag once the view stub inflates its layout; nothing here
 * resets the flag.
 */
package com.braneno.jinli.event.ui.competition;

import android.view.View;
import android.view.ViewStub;

class StubInflateListener implements ViewStub.OnInflateListener {

    final CompetitionDetailsActivity activity;

    StubInflateListener(CompetitionDetailsActivity competitionDetailsActivity) {

        activity = competitionDetailsActivity;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {

        activity.stubInflated = true;
    }
}
