/*
 * Group click listener that always returns true, which marks the click as handled, so tapping a
 * group header does not expand or collapse it.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final BankListFragment fragment;

    ExpandGroupClickListener(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
