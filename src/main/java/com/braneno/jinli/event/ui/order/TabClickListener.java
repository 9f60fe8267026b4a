/*
 * Handles a tap on a tab title by switching the owning OrderTabsFragment's ViewPager to the index
 * this listener was built with.
 */
package com.braneno.jinli.event.ui.order;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabIndicatorAdapter adapter;
    final int position;

    TabClickListener(TabIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(position);

    }
}
