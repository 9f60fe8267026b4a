/*
 * Checks each edit of the exchange amount against the activity's limit, then updates the exchange
 * button and the converted-amount label. It reads the activity's input field, ratios, limit and
 * coin name directly, so those must be set before typing starts.
 */
package com.braneno.jinli.event.ui.me;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.EditTextWatcher;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.T;

class ExchangeAmountWatcher implements EditTextWatcher.OnTextChangeListener {
    final ExchangeCoinActivity activity;

    ExchangeAmountWatcher(ExchangeCoinActivity activity) {
        this.activity = activity;
    }

    /**
     * Converted value of the latest non-empty input; an empty field leaves the previous value in
     * place.
     */
    double convertedAmount;

    @Override
    public void onTextChange(EditText editText) {

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            double exchangeNum = Double.parseDouble(activity.exchangeNumInput.getText().toString());
            // Example: input 5 with integralRatio 100 and coinRatio 10 converts to 50; with
            // exchangeableAmount 30 the input is reset to 30 × 10 / 100 = 3.
            convertedAmount = exchangeNum * activity.integralRatio / activity.coinRatio;
            // If over the limit, the input is replaced by the amount that converts to exchangeableAmount,
            // truncated to a long, and the caret is moved to the end. The button is left as it was.
            if (convertedAmount > activity.exchangeableAmount) {
                T.ToastShowContent("输入的兑换数量不能大于可兑换数量");
                activity.exchangeNumInput.setText(String.valueOf((long) (activity.exchangeableAmount * activity.coinRatio / activity.integralRatio)));
                activity.exchangeNumInput.setSelection(activity.exchangeNumInput.getText().toString().length());
                return;
            }
        }
        // Non-blank input that passed the limit check turns the button orange and enables it, and
        // the label shows the converted amount; Long.parseLong here needs whole-number text.
        if (editText.getText().toString().trim().length() > 0) {
            activity.exchangeButton.setBackgroundColor(activity.getResources().getColor(R.color.color_ff6600));
            activity.exchangeButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.exchangeButton.setEnabled(true);
            ((TextView) activity.findViewById(R.id.tvKdh)).setText("可兑换" + NumberUtils.add(String.valueOf(Long.parseLong(activity.exchangeNumInput.getText().toString()) * (double) activity.integralRatio / activity.coinRatio), "0", 2) + activity.coinName);
        } else {
            // Blank input greys out and disables the button and resets the label to zero.
            activity.exchangeButton.setBackgroundColor(activity.getResources().getColor(R.color.color_d8d8d8));
            activity.exchangeButton.setTextColor(activity.getResources().getColor(R.color.color_6e6e6e));
            activity.exchangeButton.setEnabled(false);
            ((TextView) activity.findViewById(R.id.tvKdh)).setText("可兑换" + "0" + activity.coinName);
        }
    }
}
