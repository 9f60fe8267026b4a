/*
 * Logs an analytics event "num_data_nav" through MobclickAgent each time a page is selected, with
 * the page's title under "tab". The position indexes owner.titles, so titles must match the
 * pager's pages. Scroll callbacks do nothing.
 */
package com.braneno.jinli.event.league;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class PageTabTracker implements ViewPager.OnPageChangeListener {
    final DataTabFragment owner;

    PageTabTracker(DataTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tab", owner.titles.get(position));
        MobclickAgent.onEventObject(owner.getContext(), "num_data_nav", map);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
