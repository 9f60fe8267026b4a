package com.braneno.jinli.event.ui.guessing;

import android.view.View;

/**
 * Clicking a tab title moves the pager to the page with the same index.
 */
class TabClickListener implements View.OnClickListener {
    final int index;
    final GuessTabAdapter tabAdapter;

    TabClickListener(GuessTabAdapter guessTabAdapter, int i) {
        this.tabAdapter = guessTabAdapter;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        tabAdapter.fragment.viewPager.setCurrentItem(index);
    }
}
