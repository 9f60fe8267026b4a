/*
 * Click handler that passes a row's position to the adapter's callback with result code 0, which
 * BettingListDialog, when it is that callback, treats as a request to dismiss.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class BetNumberClickListener implements View.OnClickListener {
    final RollBallBetAdapter adapter;
    final int position;

    BetNumberClickListener(RollBallBetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.betListener.onSpecialSelected(position, 0);
    }
}
