/*
 * Re-enables the filterIcon of the fragment held by the given FilterDismissListener when
 * MainHandler fires the action.
 */
package com.braneno.jinli.event.league;

import com.pelrania.myutils.MainHandler;

class EnableButtonCallback implements MainHandler.ActionCallback {
    final FilterDismissListener owner;

    EnableButtonCallback(FilterDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.fragment.filterIcon.setEnabled(true);
    }
}
