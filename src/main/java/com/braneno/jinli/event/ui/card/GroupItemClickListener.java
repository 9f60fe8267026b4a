/*
 * Item click listener that moves the owning fragment's expandable list selection to the clicked
 * position, using it directly as a group index.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final BankListFragment fragment;

    GroupItemClickListener(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.expandList.setSelectedGroup(position);
    }
}
