/*
 * Row click handler for the guess list; it sends the bound position and code 0 to the adapter's
 * callback, which must already be set.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

class GuessClickListener implements View.OnClickListener {
    final GuessAdapter adapter;
    final int position;

    GuessClickListener(GuessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.onSpecialSelected(position, 0);
    }
}
