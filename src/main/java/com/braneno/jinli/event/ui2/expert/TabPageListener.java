/*
 * Reports each page the competition pager selects to analytics, as a num_forecast_nav event
 * carrying that tab's title. Scroll events are ignored.
 */
package com.braneno.jinli.event.ui2.expert;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class TabPageListener implements ViewPager.OnPageChangeListener {
    private final CompetitionFragment fragment;

    TabPageListener(CompetitionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Map<String, Object> value = new HashMap<>();
        // position indexes titles, which parallels the pager's pages, so the label matches the tab
        // shown.
        value.put("tab", fragment.titles.get(position));
        MobclickAgent.onEventObject(fragment.getContext(), "num_forecast_nav", value);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
