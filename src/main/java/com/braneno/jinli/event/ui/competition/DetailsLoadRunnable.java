/*
 * Posted task that, when run, hides the activity's live-mode playback options.
 */
package com.braneno.jinli.event.ui.competition;

class DetailsLoadRunnable implements Runnable {

    final CompetitionDetailsActivity activity;

    DetailsLoadRunnable(CompetitionDetailsActivity competitionDetailsActivity) {

        activity = competitionDetailsActivity;
    }

    @Override
    public void run() {

        activity.hideLiveOptions();
    }
}
