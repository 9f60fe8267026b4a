/*
 * Switches the adapter's activity pager to the index captured when this listener was created for a
 * tab.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

class SportTabClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int index;

    SportTabClickListener(TabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.viewPager.setCurrentItem(index);
    }
}
