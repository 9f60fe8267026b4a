package com.braneno.jinli.event.ui.guessing;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final MyGuessTabFragment fragment;

    TabPageChangeListener2(MyGuessTabFragment myGuessTabFragment) {
        this.fragment = myGuessTabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Reports each page selection as analytics event "num_bill_nav" with the tab title. position
     * indexes titles, so titles must have one entry per page.
     */
    @Override
    public void onPageSelected(int position) {
        HashMap hashMap = new HashMap();
        hashMap.put("tab", this.fragment.titles[position]);
        MobclickAgent.onEventObject(this.fragment.getContext(), "num_bill_nav", hashMap);
    }
}
