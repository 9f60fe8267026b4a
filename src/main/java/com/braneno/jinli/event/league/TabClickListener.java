/*
 * Moves the DataTabFragment's pager to the tab index captured at construction, reaching the pager
 * through the navigator adapter's owner.
 */
package com.braneno.jinli.event.league;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int tabIndex;
    final TabNavigatorAdapter owner;

    TabClickListener(TabNavigatorAdapter owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        owner.owner.viewPager.setCurrentItem(tabIndex);
    }
}
