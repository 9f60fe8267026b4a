/*
 * Click handler that lowers an AddGoodsLayout's count text by one, never below 1, and reports the
 * resulting text to an optional count listener.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

import com.braneno.jinli.event.R;

class DecrementListener implements View.OnClickListener {

    final AddGoodsLayout layout;
    final AddGoodsLayout.OnCountChangeListener listener;

    DecrementListener(AddGoodsLayout layout, AddGoodsLayout.OnCountChangeListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!layout.clickable) return;
        String countString = layout.contentView.getText().toString();
        // "0" and "1" are left as they are, yet the listener below is still told; e.g. "3" becomes
        // "2", while "1" reports "1" again.
        if (!countString.equals("1")
                && !countString.equals("0")) {
            layout.setTvContentColor(layout.getResources().getColor(R.color.color_1A1A1A));
            countString = (Integer.valueOf(countString) - 1) + "";
            layout.contentView.setText(countString);
        }
        if (listener != null) {
            listener.onValueChanged(countString);
        }
    }
}
