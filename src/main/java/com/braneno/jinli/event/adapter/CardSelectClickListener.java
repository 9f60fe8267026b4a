/*
 * Click handler for one card row: it reports its bind-time position, with a fixed second argument
 * of 0, to the owning adapter's cardSelectListener, which must be set before a click.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

class CardSelectClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final int position;

    CardSelectClickListener(CardListAdapter cardListAdapter, int position) {
        this.adapter = cardListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.cardSelectListener.onSpecialSelected(this.position, 0);
    }
}
