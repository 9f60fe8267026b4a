/*
 * Reacts to page changes of NavigationFragment's pager. The ranking page opens RankingActivity
 * instead of staying selected. The follow page may require login. Every other page simply becomes
 * selectedIndex.
 */
package com.braneno.jinli.event.ui.guessing;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.ui.rank.RankingActivity;
import com.braneno.jinli.event.utils.LoginChecker;
import com.dalmenex.mvp.bean.NavigationBean;

import org.greenrobot.eventbus.EventBus;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  final NavigationFragment owner;

  TabPageChangeListener(NavigationFragment navigationFragment) {
    this.owner = navigationFragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    final NavigationBean item = owner.navigationBeans.get(position);
    if ("awt.nav.event.support.ranking".equals(item.getKey())) {
      owner.startActivity(new Intent(owner.getContext(), RankingActivity.class));
      // selectedIndex is not updated on this path, so 500 ms later DelayedTabSwitchTask moves the
      // tabs back to the page that was current before.
      owner.tabLayout.postDelayed(new DelayedTabSwitchTask(this), 500L);
      return;
    }

    if ("awt.nav.event.support.follow".equals(item.getKey())) {
      // rankingSelected, set by DelayedTabSwitchTask when it returns to the follow page, skips the
      // login check once. AccountEvent 8 is posted when requireLogin returns false, and the flag
      // is cleared either way.
      if (!owner.rankingSelected) {
        if (!LoginChecker.requireLogin(owner.getContext())) {
          EventBus.getDefault().post(new AccountEvent(8));
        }
      }
      owner.rankingSelected = false;
    }
    owner.selectedIndex = position;


  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
