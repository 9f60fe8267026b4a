/*
 * Recomputes the payable price each time the recharge count changes: the selected package's price
 * divided by the coin rate, times the count.
 */
package com.braneno.jinli.event.ui.me;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.AddGoodsLayout;
import com.braneno.jinli.event.utils.SpanFactory;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.utils.UserManager;

class RechargeAmountWatcher implements AddGoodsLayout.OnCountChangeListener {
    final RechargeCoinActivity activity;

    RechargeAmountWatcher(RechargeCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(String mCount) {
        LogUtil.log("count : " + mCount);
        {
            double goodsPrice = activity.rechargeList.get(activity.selectedIndex).getPrice();
            double ratio = UserManager.getInstance().getCoinRate();
            // Example: price 600, rate 10, count 3 shows "¥ 180.0". mCount must parse as an int
            // and selectedIndex must point into rechargeList.
            activity.moneyView.setText(SpanFactory.buildColoredSpan("¥ " + (goodsPrice / ratio) * Integer.parseInt(mCount), 0, 1, activity.getResources().getColor(R.color.color_theme), DensityUtils.sp2px(activity, 13)));
        }
    }
}
