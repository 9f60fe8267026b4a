/*
 * Stores the repayment amount on each text change and schedules message 1 on the activity's
 * handler 800 ms later, cancelling any pending one so only the last edit is priced. An empty field
 * disables the repay button at once, without waiting.
 */
package com.braneno.jinli.event.ui.prize;

import android.text.TextUtils;
import android.widget.EditText;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.EditTextWatcher;

class RepaymentInputListener implements EditTextWatcher.OnTextChangeListener {
    final CardRepaymentActivity activity;
    RepaymentInputListener(CardRepaymentActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChange(EditText view) {
        // Cancelling before reposting means rapid typing triggers one recalculation.
        activity.handler.removeMessages(1);
        // The raw text is stored unparsed; the handler converts it later.
        activity.amount = view.getText().toString();
        activity.handler.sendEmptyMessageDelayed(1, 800);
        // Disables the button immediately so an empty amount cannot be submitted during the 800 ms
        // delay.
        if (TextUtils.isEmpty(activity.amount)) {
            activity.exchangeButton.setBackgroundResource(R.drawable.sp_r_18);
            activity.exchangeButton.setText("立即还款");
            activity.exchangeButton.setEnabled(false);
        }
    }
}
