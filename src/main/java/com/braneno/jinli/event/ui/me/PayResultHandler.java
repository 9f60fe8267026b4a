/*
 * Turns payment-result messages into follow-up actions on the recharge activity: a success status
 * queries the payment status, and any other status drops the pending order.
 */
package com.braneno.jinli.event.ui.me;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braneno.jinli.event.pay.PayResult;
import com.dalmenex.utils.T;

import java.util.Map;

class PayResultHandler extends Handler {

    final RechargeCoinActivity activity;

    PayResultHandler(RechargeCoinActivity rechargeCoinActivity) {
        this.activity = rechargeCoinActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            PayResult payResult = new PayResult((Map) message.obj);
            // Only the exact status string 9000 counts as success; any other value clears the
            // order number and shows the result message.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                activity.queryPayStatus();
            } else {
                activity.orderNumber = "";
                T.ToastShowContent(payResult.getMessage());
            }
        }
    }
}
