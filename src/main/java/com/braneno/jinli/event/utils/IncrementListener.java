/*
 * Click handler that raises an AddGoodsLayout's count by one while it stays below the layout's
 * stock, and reports the text to an optional count listener.
 */
package com.braneno.jinli.event.utils;

import android.view.View;

import com.braneno.jinli.event.R;

class IncrementListener implements View.OnClickListener {

    final AddGoodsLayout layout;
    final AddGoodsLayout.OnCountChangeListener listener;

    IncrementListener(AddGoodsLayout layout, AddGoodsLayout.OnCountChangeListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!layout.clickable) return;
        layout.setTvContentColor(layout.getResources().getColor(R.color.color_1A1A1A));
        String countString = layout.contentView.getText().toString();
        // At the stock cap the text is unchanged; e.g. stock 5 and "5" sends handler message 17
        // and still reports "5", unless lastClickTime lies within the past 1000 ms, which returns
        // silently.
        if (layout.stock > Integer.valueOf(countString)) {  //不能大于的库存值
            countString = (Integer.valueOf(countString) + 1) + "";
            layout.contentView.setText(countString);
        } else {
            if (!(layout.lastClickTime > 0 && layout.lastClickTime + 1000 >= System.currentTimeMillis())) {
                layout.handler.sendEmptyMessage(17);
            } else
                return;
        }
        if (listener != null) {
            listener.onValueChanged(countString);
        }
    }
}
