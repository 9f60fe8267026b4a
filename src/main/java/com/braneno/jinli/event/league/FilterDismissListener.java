/*
 * Restores the filter button's collapsed backgrounds and downward icon when the season popup
 * closes, then posts an EnableButtonCallback on the main handler half a second later.
 */
package com.braneno.jinli.event.league;

import android.widget.PopupWindow;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final LeagueFragment fragment;

    FilterDismissListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // restore the filter button to its collapsed look
        fragment.filterLayout.setBackgroundResource(R.drawable.sp_league_filter_n);
        fragment.filterIcon.setBackgroundResource(R.drawable.sp_league_filter_btn_n);
        fragment.filterIcon.setImageResource(R.drawable.ic_league_filter_bottom);
        // The callback gets this listener, which carries the fragment reference, and runs after a
        // fixed 500 ms delay.
        MainHandler.getInstance().postDelayed(500L, new EnableButtonCallback(this));
    }
}
