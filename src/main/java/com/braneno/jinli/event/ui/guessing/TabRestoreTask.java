/*
 * When run, moves the tab bar back to the fragment's selectedIndex, reached through the listener
 * it holds.
 */
package com.braneno.jinli.event.ui.guessing;

class TabRestoreTask implements Runnable {
  final NavTabSelectListener owner;

  TabRestoreTask(NavTabSelectListener navTabSelectListener) {
    this.owner= navTabSelectListener;
  }
  @Override
  public void run() {
    owner.fragment.tabLayout.setCurrentTab(owner.fragment.selectedIndex);
  }
}
