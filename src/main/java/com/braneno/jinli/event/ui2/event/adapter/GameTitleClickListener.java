/*
 * Reports a tap on a GameTitleAdapter row to its listener with mode 1, reading the holder's
 * adapter position at the moment of the tap.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

import com.pelrania.myutils.adapter.ViewHolder;

class GameTitleClickListener implements View.OnClickListener {
    final GameTitleAdapter adapter;
    final ViewHolder holder;

    GameTitleClickListener(GameTitleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onSpecialSelected(holder.getAdapterPosition(), 1);
    }
}
