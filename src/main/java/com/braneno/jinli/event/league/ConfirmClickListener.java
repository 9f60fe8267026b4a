/*
 * Applies the wheel dialog's choice to an EventDetailFragment: on confirm it reads the selected
 * wheel position, makes it the fragment's current group index, refreshes the fragment's UI and
 * closes the dialog.
 */
package com.braneno.jinli.event.league;

import android.view.View;

import com.braneno.jinli.event.utils.dialog2.WheelSelectorDialog;

class ConfirmClickListener implements View.OnClickListener {
    final  EventDetailFragment fragment;
    final  WheelSelectorDialog dialog;

    ConfirmClickListener(EventDetailFragment fragment, WheelSelectorDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int currentItem = dialog.getWheelView().getSelectedItemPosition();
        // The index must be stored before refreshUi, because refreshUi reads currentIndex to pick
        // the group and to decide which arrows show.
        fragment.currentIndex = currentItem;
        fragment.refreshUi();
        dialog.dismiss();
    }
}
