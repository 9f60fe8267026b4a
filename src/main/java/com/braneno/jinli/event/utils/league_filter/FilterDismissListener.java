/*
 * Restores the league half of a LeagueFilterView to its closed look when the league popup is
 * dismissed. It then schedules PopupDelayListener so that leagueArrow, disabled when the popup
 * opened, is enabled again after a delay.
 */
package com.braneno.jinli.event.utils.league_filter;

import android.widget.PopupWindow;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final LeagueFilterView view;

    FilterDismissListener(LeagueFilterView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.leagueLayout.setBackgroundResource(R.drawable.sp_league_filter_n);
        view.leagueArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_n);
        view.leagueArrow.setImageResource(R.drawable.ic_league_filter_bottom);
        MainHandler.getInstance().postDelayed(500, new PopupDelayListener(this));
    }
}
