/*
 * Applies a time pick to the filter view: it unchecks every entry in the shared times list, checks
 * the chosen bean, shows its time text in the label and forwards it to the view's FilterListener.
 * League picks are ignored.
 */
package com.braneno.jinli.event.utils.league_filter;

import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.TimeBean;

class TimeSelectListener implements LeagueFilterView.FilterListener {
    final LeagueFilterView view;

    TimeSelectListener(LeagueFilterView view) {
        this.view = view;
    }

    @Override
    public void onLeagueSelected(LeagueBean leagueBean) {

    }

    @Override
    public void onTimeSelected(TimeBean timeBean) {
        for (TimeBean bean : view.times) {
            bean.setCheck(false);
        }
        timeBean.setCheck(true);
        view.timeText.setText(timeBean.getTime());
        view.listener.onTimeSelected(timeBean);
    }
}
