/*
 * Click handler for the save button; it calls saveGames, which sends the selected game IDs in
 * their current order.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EventGameActivity activity;

    SaveClickListener(EventGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveGames();
    }
}
