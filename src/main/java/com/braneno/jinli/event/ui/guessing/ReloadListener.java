/*
 * Main-handler callback that, when fired, makes the owning GuessListFragment request its event
 * calendar again.
 */
package com.braneno.jinli.event.ui.guessing;

import com.pelrania.myutils.MainHandler;

class ReloadListener implements MainHandler.ActionCallback {
    final GuessListFragment owner;

    ReloadListener(GuessListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAction() {
        this.owner.requestEventCalendar();
    }
}
