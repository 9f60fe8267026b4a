/*
 * Applies a league pick to the filter view: it unchecks every bean in the shared leagues list,
 * checks the chosen one, shows its name in the label and forwards it to the view's FilterListener.
 * Time picks are ignored.
 */
package com.braneno.jinli.event.utils.league_filter;

import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.TimeBean;

class LeagueSelectListener implements LeagueFilterView.FilterListener {
    final LeagueFilterView view;

    LeagueSelectListener(LeagueFilterView view) {
        this.view = view;
    }

    @Override
    public void onLeagueSelected(LeagueBean leagueBean) {
        for (LeagueBean bean : view.leagues) {
            bean.setCheck(false);
        }
        leagueBean.setCheck(true);
        view.leagueText.setText(leagueBean.getName());
        view.listener.onLeagueSelected(leagueBean);
    }

    @Override
    public void onTimeSelected(TimeBean timeBean) {

    }
}
