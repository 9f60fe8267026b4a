/*
 * Click handler for one category tab that pages the host fragment's view pager to the index
 * captured when the tab was built.
 */
package com.braneno.jinli.event.ui.home;

import android.view.View;

class TabClickListener implements View.OnClickListener{
    final int index;
    final TabIndicatorAdapter adapter;
    TabClickListener(TabIndicatorAdapter adapter,int index){
        this.adapter = adapter;
        this.index = index;
    }
    public void onClick(View view) {
        this.adapter.host.viewPager.setCurrentItem(this.index);
    }
}
