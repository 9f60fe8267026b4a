/*
 * Delayed action that, when the handler fires it, makes the held list fragment request its
 * calendar data again.
 */
package com.braneno.jinli.event.ui.competition;

import com.pelrania.myutils.MainHandler;

class RefreshCallback implements MainHandler.ActionCallback {

    final CompetitionListFragment2 listFragment;

    RefreshCallback(CompetitionListFragment2 competitionListFragment2) {

        listFragment = competitionListFragment2;
    }

    @Override
    public void onAction() {

        listFragment.requestCalendar();
    }
}
