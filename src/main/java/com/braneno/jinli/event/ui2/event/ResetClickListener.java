/*
 * Discards unsaved changes on the game selection screen: both lists are emptied and redrawn, then
 * the selection is fetched again for the stored game category.
 */
package com.braneno.jinli.event.ui2.event;

import android.view.View;

import com.dalmenex.utils.SharedPreferencesHelper;

class ResetClickListener implements View.OnClickListener {
    final EventGameActivity activity;

    ResetClickListener(EventGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing first matters because onGameTitleListBean appends to these lists rather than
        // replacing them.
        activity.selectedGames.clear();
        activity.unselectedGames.clear();
        activity.selectedAdapter.notifyDataSetChanged();
        activity.unselectedAdapter.notifyDataSetChanged();
        activity.presenter.getGameSelection(SharedPreferencesHelper.getInstance().getString("game_assort", "10"));
    }
}
