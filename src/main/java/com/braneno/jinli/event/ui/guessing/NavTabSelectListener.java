package com.braneno.jinli.event.ui.guessing;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab selection listener for NavigationFragment. The index must be valid in navigationBeans, which
 * onNavigationList fills before the tabs are bound.
 */
class NavTabSelectListener implements OnTabSelectListener {
    final NavigationFragment fragment;

    NavTabSelectListener(NavigationFragment navigationFragment) {
        this.fragment = navigationFragment;
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabSelect(int position) {
        // The ranking tab does not update the selected index; it is handled by a delayed task instead.
        if ("awt.nav.event.support.ranking".equals(this.fragment.navigationBeans.get(position).getKey())) {
            fragment.tabLayout.postDelayed(new TabRestoreTask(this), 500L);
        } else {
            // selectedIndex only ever holds non-ranking tabs.
            fragment.selectedIndex = position;
        }
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabReselect(int i) {
    }
}
