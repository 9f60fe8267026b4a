/*
 * Records an analytics event, tagged with the page's title, each time GameTabFragment's pager
 * selects a page; titles is filled in page order, so position indexes it directly.
 */
package com.braneno.jinli.event.ui2.event;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class EventListPageListener implements ViewPager.OnPageChangeListener {
    final GameTabFragment fragment;

    EventListPageListener(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("tab", fragment.titles.get(position));
        MobclickAgent.onEventObject(fragment.getContext(), "num_elctricmatch_topnav", map);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
