/*
 * Runs 500 ms after the ranking page has opened its activity. It moves the tab bar back to
 * owner.owner.selectedIndex, and sets rankingSelected only when that page's key is the follow key.
 */
package com.braneno.jinli.event.ui.guessing;

import com.dalmenex.mvp.bean.NavigationBean;

class DelayedTabSwitchTask implements Runnable {
  final TabPageChangeListener owner;
  DelayedTabSwitchTask(TabPageChangeListener tabPageChangeListener) {
    this.owner = tabPageChangeListener;
  }
  @Override
  public void run() {
    owner.owner.rankingSelected = false;
    NavigationBean selectedItem = owner.owner.navigationBeans.get(owner.owner.selectedIndex);
    if ("awt.nav.event.support.follow".equals(selectedItem.getKey())) {
      owner.owner.rankingSelected = true;
    }
    owner.owner.tabLayout.setCurrentTab(owner.owner.selectedIndex);
  }
}
