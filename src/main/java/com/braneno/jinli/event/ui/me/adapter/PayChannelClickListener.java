/*
 * Forwards a tap to the adapter's callback, read at click time, with the bound position and a null
 * second argument.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.view.View;

class PayChannelClickListener implements View.OnClickListener {
    final PayChannelAdapter adapter;
    final int position;
    PayChannelClickListener(PayChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onSpecialSelected(position, null);
    }
}
