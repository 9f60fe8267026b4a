package com.braneno.jinli.event.league;

import android.support.v4.view.ViewPager;

/**
 * Keeps the two tab buttons in step with the page: 0 is the schedule, 1 the ranking.
 */
class PageChangeHandler implements ViewPager.OnPageChangeListener {
    final LeagueFragment owner;

    PageChangeHandler(LeagueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.selectScheduleTab();
        } else {
            owner.selectRankingTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
