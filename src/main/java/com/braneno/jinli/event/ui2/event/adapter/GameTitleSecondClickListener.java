/*
 * Reports a tap on a GameSelectAdapter row to its listener with mode 2, using the position stored
 * when the row was bound.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

class GameTitleSecondClickListener implements View.OnClickListener {
    final GameSelectAdapter adapter;
    final int position;

    GameTitleSecondClickListener(GameSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onSpecialSelected(position, 2);
    }
}
