/*
 * Run by MainHandler after the delay that FilterDismissListener posts; it re-enables the league
 * arrow that LeagueFilterView disabled when the league popup opened.
 */
package com.braneno.jinli.event.utils.league_filter;

import com.pelrania.myutils.MainHandler;

class PopupDelayListener implements MainHandler.ActionCallback {
    final FilterDismissListener dismissListener;

    PopupDelayListener(FilterDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAction() {
        dismissListener.view.leagueArrow.setEnabled(true);
    }
}
