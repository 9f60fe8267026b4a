package com.braneno.jinli.event.utils.league_filter;

import android.widget.PopupWindow;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

/**
 * Time popup counterpart of FilterDismissListener: the normal look comes back at once, and the
 * time arrow is re-enabled 500 ms later.
 */
class TimeDismissListener implements PopupWindow.OnDismissListener, MainHandler.ActionCallback {
    final LeagueFilterView view;

    TimeDismissListener(LeagueFilterView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.timeLayout.setBackgroundResource(R.drawable.sp_league_filter_n);
        view.timeArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_n);
        view.timeArrow.setImageResource(R.drawable.ic_league_filter_bottom);
        MainHandler.getInstance().postDelayed(500, this);
    }

    @Override
    public void onAction() {
        view.timeArrow.setEnabled(true);
    }
}
