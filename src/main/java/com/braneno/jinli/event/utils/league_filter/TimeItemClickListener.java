/*
 * Forwards a click on a time row to the adapter's listener, passing the row position saved when
 * the row was bound and a widget id of 0.
 */
package com.braneno.jinli.event.utils.league_filter;

import android.view.View;

class TimeItemClickListener implements View.OnClickListener {
    final TimeItemAdapter adapter;
    final int position;

    TimeItemClickListener(TimeItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSpecialSelected(position, 0);
    }
}
