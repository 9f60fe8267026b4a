/*
 * Click handler for one tab title that moves the competition pager to that tab's fixed index,
 * captured at creation.
 */
package com.braneno.jinli.event.ui2.expert;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    private final TabIndicatorAdapter adapter;
    private final int index;

    TabClickListener(TabIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(index);
    }
}
