/*
 * Turns a row pick in the league popup into a call on the popup's FilterListener with the
 * LeagueBean at that position, then dismisses the popup, which fires its dismiss listener.
 */
package com.braneno.jinli.event.utils.league_filter;

import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.dalmenex.mvp.bean.LeagueBean;

class LeaguePopupSelectListener implements SpecialSelectCallback {
    final LeaguePopupWindow popup;

    LeaguePopupSelectListener(LeaguePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSpecialSelected(Integer position, Integer widgetId) {
        popup.listener.onLeagueSelected(popup.leagues.get(position));
        popup.popupWindow.dismiss();
    }
}
