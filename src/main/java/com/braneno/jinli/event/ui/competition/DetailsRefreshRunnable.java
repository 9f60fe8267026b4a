/*
 * Posted task that, when run, calls hideFullOptions to hide the activity's full-screen playback
 * options.
 */
package com.braneno.jinli.event.ui.competition;

class DetailsRefreshRunnable implements Runnable {

    final CompetitionDetailsActivity activity;

    DetailsRefreshRunnable(CompetitionDetailsActivity competitionDetailsActivity) {

        activity = competitionDetailsActivity;
    }

    @Override
    public void run() {

        activity.hideFullOptions();
    }
}
