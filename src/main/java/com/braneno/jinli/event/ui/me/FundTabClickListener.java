/*
 * Switches MyAccountFragment's ViewPager to the tab position captured when its title view was
 * built.
 */
package com.braneno.jinli.event.ui.me;

import android.view.View;

class FundTabClickListener implements View.OnClickListener {
    final FundTitleAdapter adapter;
    final int position;

    FundTabClickListener(FundTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(position);

    }
}
