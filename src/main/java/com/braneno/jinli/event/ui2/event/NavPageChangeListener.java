/*
 * When the home fragment's navigation pager settles on a page, stores that page's navigation key
 * under the game_assort preference. The event screens read this preference, defaulting to "10", to
 * scope their requests.
 */
package com.braneno.jinli.event.ui2.event;

import android.support.v4.view.ViewPager;

import com.dalmenex.utils.SharedPreferencesHelper;

/**
 * 切换导航页时保存当前选中的游戏分类
 */
class NavPageChangeListener implements ViewPager.OnPageChangeListener {
    final EventHomeFragment owner;
    NavPageChangeListener(EventHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes owner.navigationBeans, so that list must match the pager's page
        // order.
        SharedPreferencesHelper.getInstance().putData("game_assort", owner.navigationBeans.get(position).getKey());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
