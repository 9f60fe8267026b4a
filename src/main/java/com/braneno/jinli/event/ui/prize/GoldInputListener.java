/*
 * Reacts to each gold-count change by storing the count and the derived amount on the activity,
 * then schedules message 1 on its handler 800 ms later. Any earlier pending message is cancelled
 * first, so a quick run of changes triggers only one recalculation.
 */
package com.braneno.jinli.event.ui.prize;

import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.AddGoodsLayout;

class GoldInputListener implements AddGoodsLayout.OnCountChangeListener {
    final GoldExchangeActivity activity;

    GoldInputListener(GoldExchangeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onValueChanged(String value) {
        // Dropping the pending message before posting a new one means only the last value within
        // the 800 ms window is priced.
        activity.handler.removeMessages(1);
        // Integer.parseInt throws if the counter reports a non-numeric value.
        activity.goldCount = Integer.parseInt(value);
        // Amount is count × page size × price per gram, for example 2 × 10 × 300 = 6000.
        activity.goldAmount = String.valueOf(activity.goldCount * activity.pageSize9 * activity.goldPricePerGram);
        activity.handler.sendEmptyMessageDelayed(1, 800);
        if (TextUtils.isEmpty(activity.goldAmount)) {
            activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18);
            activity.exchangeButton.setText("立即兑换");
            activity.exchangeButton.setEnabled(false);
        }
    }
}
