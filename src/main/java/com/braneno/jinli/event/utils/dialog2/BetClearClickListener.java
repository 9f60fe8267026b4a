/*
 * Click handler that clears a list row's bet amount: it empties the row's amount text, then
 * reports the change to the adapter for that row's position with update type 4 and no text.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;

class BetClearClickListener implements View.OnClickListener {
    final RollBallBetAdapter adapter;
    final RollBallBetAdapter.ViewHolder holder;
    final int position;

    BetClearClickListener(RollBallBetAdapter adapter, RollBallBetAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.betText.setText("");
        adapter.updateBetAmount(position, null, holder, 4);
    }
}
