/*
 * Row click handler that sends the position captured at bind time to the card adapter's callback,
 * with 1 as the second argument.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final int position;

    CardClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.onSpecialSelected(position, 1);
    }
}
