/*
 * Click handler for one tab in the indicator: it keeps its tab index and switches
 * BankListActivity's ViewPager to that page.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BankTabAdapter tabAdapter;
    final int index;

    TabClickListener(BankTabAdapter tabAdapter, int index) {
        this.tabAdapter = tabAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabAdapter.activity.viewPager.setCurrentItem(index);
    }
}
