/*
 * Forwards a season row click to the adapter's SpecialSelectCallback as (position, 0), reading the
 * callback at click time rather than at creation.
 */
package com.braneno.jinli.event.league.adapter;

import android.view.View;

class SpecialClickListener implements View.OnClickListener {
    final SpecialAdapter adapter;
    final int position;

    SpecialClickListener(SpecialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.specialListener.onSpecialSelected(position, 0);
    }
}
