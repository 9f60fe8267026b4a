/*
 * Recomputes the card-repayment price breakdown on the UI thread from fields that
 * RepaymentInputListener and the activity fill in. Message 1 arrives after the input delay and
 * derives the discount from the typed amount, then calls loadTaxRate. When the amount is empty it
 * resets the discount and zeroes the labels instead. Message 2 adds tax and service fee, subtracts
 * the discount and compares the result with the balance to enable or disable the repay button. An
 * empty amount gets the same zeroed labels plus a disabled button.
 */
package com.braneno.jinli.event.ui.prize;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.SharedPreferencesHelper;

import java.math.BigDecimal;

class RepaymentHandler extends Handler {
    /**
     * Owning screen whose fields serve as both inputs and outputs.
     */
    final CardRepaymentActivity activity;
    RepaymentHandler(CardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (!TextUtils.isEmpty(activity.amount)) {
                // The discount is the amount times the stored ratio as a percentage: "1000" with
                // ratio "1" gives 1000 × 0.01 = 10.
                double rate = NumberUtils.getDoubleValue(activity.amount) * (Double.parseDouble(SharedPreferencesHelper.getInstance().getString("awt.repayment.discount.ratio", "1")) / 100);
                activity.bountyRatio = rate;
                activity.discountText.setText(("-¥" + NumberUtils.thousands(rate, true)));
                activity.loadTaxRate();
            } else {
                // Resetting the discount keeps a stale value out of any later price sum.
                activity.bountyRatio = 0;
                activity.taxText.setText("¥0.00");
                activity.serviceText.setText("¥0.00");
                activity.discountText.setText("-¥0.00");
                activity.priceText.setText("0.00"+activity.integralName);
                activity.totalMoneyText.setText("0.00");
            }
        }
        if (msg.what == 2) {
            if (!TextUtils.isEmpty(activity.amount)) {
                activity.taxText.setText(("¥" + NumberUtils.add(String.valueOf(activity.taxFee), "0", 2)));
                activity.serviceText.setText(("¥" + NumberUtils.add(String.valueOf(activity.serviceFee), "0", 2)));
                double d = Double.parseDouble(activity.amount);
                // Price is amount plus tax plus service fee minus discount at two decimals: 1000 +
                // 6 + 2 − 10 gives 998.
                String price = NumberUtils.add(String.valueOf(d + activity.taxFee + activity.serviceFee - activity.bountyRatio), "0", 2);
                activity.priceText.setText(price +activity.integralName);
                // Unlike the price label, the total label carries no currency or unit text.
                activity.totalMoneyText.setText(price);
                // Repaying is allowed when the price equals the balance; only a strictly larger
                // price disables the button.
                if (new BigDecimal(price).compareTo(activity.balance) > 0) {
                    activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18_d8);
                    activity.exchangeButton.setText("锦鲤分不足");
                    activity.exchangeButton.setEnabled(false);
                } else {
                    activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18);
                    activity.exchangeButton.setText("立即还款");
                    activity.exchangeButton.setEnabled(true);
                }
            } else {
                // With no amount the button keeps the repay label but is greyed out and disabled.
                activity.bountyRatio = 0;
                activity.taxText.setText("¥0.00");
                activity.serviceText.setText("¥0.00");
                activity.discountText.setText("-¥0.00");
                activity.priceText.setText("0.00"+activity.integralName);
                activity.totalMoneyText.setText("0.00");
                activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18_d8);
                activity.exchangeButton.setText("立即还款");
                activity.exchangeButton.setEnabled(false);
            }
        }
    }
}
