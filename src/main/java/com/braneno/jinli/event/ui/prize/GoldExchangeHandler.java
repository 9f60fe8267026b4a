/*
 * Recomputes the gold-exchange price breakdown on the UI thread from fields that GoldInputListener
 * and the activity fill in. Message 1 arrives after the input delay: it derives the discount from
 * the gold amount and asks the activity for tax data, or zeroes every label when there is no
 * amount. Message 2 turns amount, tax, service fee and discount into a price, a return amount and
 * an account figure. It also enables the exchange button only when the price fits within the
 * user's balance.
 */
package com.braneno.jinli.event.ui.prize;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.SharedPreferencesHelper;

import java.math.BigDecimal;

class GoldExchangeHandler extends Handler {
    /**
     * Owning screen whose fields are both read as inputs and written as results here.
     */
    final GoldExchangeActivity activity;
    GoldExchangeHandler(GoldExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (!TextUtils.isEmpty(activity.goldAmount)) {
                // The discount is the amount times the stored ratio read as a percentage: amount
                // "500" with ratio "2" gives 500 × 0.02 = 10.
                double rate = NumberUtils.getDoubleValue(activity.goldAmount) * (Double.parseDouble(SharedPreferencesHelper.getInstance().getString("awt.gold.discount.ratio", "1")) / 100);
                // Kept on the activity so message 2 can subtract it from the price.
                activity.discountRate = rate;
                activity.discount.setText(("-¥" + NumberUtils.thousands(rate, true)));
                activity.requestTaxRate();
            } else {
                activity.tax.setText("¥0.00");
                activity.service.setText("¥0.00");
                activity.totalMoney.setText("¥0.00");
                activity.discount.setText("¥0.00");
                activity.account.setText("¥0.00");
                activity.returnMoney.setText("¥0.00");
                activity.price.setText("0.00"+activity.integralName);
            }
        }
        if (msg.what == 2) {
            double d = Double.parseDouble(activity.goldAmount);
            activity.shopMoney.setText(("¥" + NumberUtils.add(String.valueOf(d), "0", 2)));
            activity.tax.setText(("¥" + NumberUtils.add(String.valueOf(activity.oneTax), "0", 2)));
            activity.service.setText(("¥" + NumberUtils.add(String.valueOf(activity.oneService), "0", 2)));
            // The amount is passed through NumberUtils.add with "0" at scale 2 and parsed back, so
            // the price sum starts from the same two-decimal value shown as the shop money.
            double rounded = Double.parseDouble(NumberUtils.add(String.valueOf(d), "0", 2));

            // Price is amount plus tax plus service fee minus discount, formatted the same way:
            // 500 + 5 + 3 − 10 gives 498.
            String price = NumberUtils.add(String.valueOf(rounded + activity.oneTax + activity.oneService - activity.discountRate), "0", 2);
            activity.price.setText(price +activity.integralName);
            activity.totalMoney.setText(("¥" + price));

            long longRate = Long.parseLong(SharedPreferencesHelper.getInstance().getString("awt.gold.loss.price", "1000"));
            // All operands are integral, so the division truncates: 2 × 1000 × 10 / 3 gives 20000
            // / 3 = 6666.
            long money = activity.goldCount * longRate * activity.pageSize9/activity.integralRate;
            activity.returnMoney.setText(("¥" + NumberUtils.add(String.valueOf(money), "0", 2)));
            // The account figure is the unrounded amount minus that truncated return amount.
            activity.account.setText(("¥" + NumberUtils.add(String.valueOf(d - money), "0", 2)));
            // The button stays enabled when the price equals the balance and is disabled only when
            // the price is strictly greater.
            if (new BigDecimal(price).compareTo(activity.integralDouble) > 0) {
                activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18_d8);
                activity.exchangeButton.setText("锦鲤分不足");
                activity.exchangeButton.setEnabled(false);
            } else {
                activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18);
                activity.exchangeButton.setText("立即兑换");
                activity.exchangeButton.setEnabled(true);
            }
        }
    }
}
