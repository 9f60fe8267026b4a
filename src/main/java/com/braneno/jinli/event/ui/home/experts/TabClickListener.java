/*
 * Moves the ExpertsListActivity pager to this tab's fixed position when the tab title is clicked.
 * It reaches the pager through the adapter's activity field.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ExpertsTabAdapter adapter;
    final int position;

    TabClickListener(ExpertsTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.viewPager.setCurrentItem(position);
    }
}
