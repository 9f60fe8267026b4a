/*
 * Records the analytics event "num_reconmmend" with the tab title each time a pager page is
 * selected; the scroll callbacks do nothing.
 */
package com.braneno.jinli.event.ui.home;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeTabFragment fragment;

    TabPageChangeListener(HomeTabFragment activity) {
        this.fragment = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Map map = new HashMap();
            // Relies on tabTitles holding one title per page in page order, as addNavigationTabs
            // keeps it; a position past its size would throw IndexOutOfBoundsException.
            map.put("tab", fragment.tabTitles.get(position));
        MobclickAgent.onEventObject(fragment.getContext(), "num_reconmmend", map);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
