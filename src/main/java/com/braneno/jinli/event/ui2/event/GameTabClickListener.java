/*
 * Moves GameTabFragment's pager to this title's own index when the title is tapped; the indicator
 * follows through ViewPagerHelper.bind.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

class GameTabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter adapter;
    final int index;

    GameTabClickListener(TabNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.viewPager.setCurrentItem(index);
    }
}
