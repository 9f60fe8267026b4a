package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

/**
 * setListener on the adapter must have been called before any tap reaches here.
 */
class GameTitleClickListener implements View.OnClickListener {
    final GameTitleAdapter adapter;
    final int position;

    GameTitleClickListener(GameTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 1 marks this list as the source; GameSelectAdapter sends 2 through the same callback
        // type.
        this.adapter.listener.onSpecialSelected(position, 1);
    }
}
