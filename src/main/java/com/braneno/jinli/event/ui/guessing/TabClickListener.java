/*
 * Click handler for one title in GuessTabAdapter. It moves MyGuessTabFragment's ViewPager to the
 * index that was fixed when the title view was built.
 */
package com.braneno.jinli.event.ui.guessing;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int index;
    final GuessTabAdapter tabAdapter;

    TabClickListener(GuessTabAdapter guessTabAdapter, int index) {
        this.tabAdapter = guessTabAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        tabAdapter.fragment.viewPager.setCurrentItem(index);
    }
}
