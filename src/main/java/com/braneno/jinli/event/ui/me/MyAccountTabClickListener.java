/*
 * Moves MyAccountActivity's ViewPager to the tab position fixed when this listener was created for
 * a title view.
 */
package com.braneno.jinli.event.ui.me;

import android.view.View;

class MyAccountTabClickListener implements View.OnClickListener {
    final MyAccountTitleAdapter adapter;
    final int position;

    MyAccountTabClickListener(MyAccountTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.viewPager.setCurrentItem(position);
    }
}
