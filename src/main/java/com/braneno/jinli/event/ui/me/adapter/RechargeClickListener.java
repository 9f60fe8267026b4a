/*
 * Passes the bound position and a null value to the adapter's callback; if no callback has been
 * set, the tap throws.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final RechargeAdapter adapter;
    final int position;
    RechargeClickListener(RechargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onSpecialSelected(position, null);
    }
}
