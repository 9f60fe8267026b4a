/*
 * Bottom dialog fragment where the user builds a bet amount on a custom keyboard and sees the
 * expected return. onCreateView binds the views, attaches the checkbox and keyboard listeners and
 * fills the labels, and onStart sizes the window. Keys reach updateBetAmount through
 * BetKeyboardListener with a state code, while CheckboxToggleListener switches betMode. inputText,
 * betAmount and winAmount hold the running input and its results, and setCoinRate must be called
 * before the first key.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.utils.KeyboardView;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

public class BetInputFragment extends DialogFragment {

    private View rootView;


    private RelativeLayout checkboxLayout;
    private ImageView checkIcon;
    private TextView balanceText;
    private TextView integralText;
    private TextView checkViewText;
    //虚拟游戏币余额
    private TextView virtualBalanceText;
    private TextView obtainText;
    private TextView specialModelText;
    private KeyboardView keyboard;
    /**
     * The default "1" matches the tag that initTexts puts on the checkbox row. In mode "1", state
     * 3 adds the bounty balance to the amount.
     */
    private String betMode = "1";
    RollBallBettingBean bean;
    /**
     * Parsed as a double each time the amount changes. If it is left null, the first non-empty
     * input throws NullPointerException in parseDouble.
     */
    String coinRate;
    Long betAmount;
    Double winAmount;
    /**
     * Holds the digits entered so far. BetKeyboardListener.onDelete trims it directly before
     * asking for a recompute.
     */
    String inputText = "";


    private void bindViews(View parent) {
        balanceText = parent.findViewById(R.id.tvYe);
        virtualBalanceText = parent.findViewById(R.id.tvYMYE);
        specialModelText = parent.findViewById(R.id.tvSpModel);
        obtainText = parent.findViewById(R.id.tvObtain);
        integralText = parent.findViewById(R.id.tvJLF);
        checkIcon = parent.findViewById(R.id.ivCheck);
        checkboxLayout = parent.findViewById(R.id.rl_checkbox);
        checkViewText = parent.findViewById(R.id.tv_check_view);
        keyboard = parent.findViewById(R.id.keyboard);
    }

    public void setBean(RollBallBettingBean bean) {
        this.bean = bean;
    }

    public void setCoinRate(String rate) {
        this.coinRate = rate;
    }

    public void setBetMode(String mode) {
        this.betMode = mode;
    }

    public String getBetMode() {
        return this.betMode;
    }



    protected void bindListeners() {
        this.checkboxLayout.setOnClickListener(new CheckboxToggleListener(this));

        this.keyboard.setOnClickListener(new BetKeyboardListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, or it is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.betDialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_betting2, container, false);
        bindViews(rootView);
        bindListeners();
        initTexts();
        return rootView;
    }

    private void initTexts() {
        balanceText.setText(BaseApplication.getAppContext().getString(R.string.amount_string_1, UserManager.getInstance().getCoinName()));
        integralText.setText(" " + UserManager.getInstance().getIntegralName());
        checkViewText.setText(getActivity().getString(R.string.touzhu_warning_string, UserManager.getInstance().getCoinName(), UserManager.getInstance().getIntegralName(), UserManager.getInstance().getCoinName()));
        virtualBalanceText.setText(UserManager.getInstance().getVirtualBalanceDoubleQian());
        // Marks the checkbox row as checked to match betMode "1". CheckboxToggleListener reads
        // this tag on every click.
        checkboxLayout.setTag("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Re-reads the coin and integral names and the virtual balance, so the labels are current
        // each time the fragment comes back to the front.
        this.balanceText.setText(BaseApplication.getAppContext().getString(R.string.amount_string_1, UserManager.getInstance().getCoinName()));
        this.integralText.setText(" " + UserManager.getInstance().getIntegralName());
        this.checkViewText.setText(getActivity().getString(R.string.touzhu_warning_string, UserManager.getInstance().getCoinName(), UserManager.getInstance().getIntegralName(), UserManager.getInstance().getCoinName()));
        this.virtualBalanceText.setText(UserManager.getInstance().getVirtualBalanceDoubleQian());
    }

    /**
     * Applies one keyboard action to inputText and then recomputes betAmount, winAmount and the
     * return label. State 1 appends a digit, and state 2 multiplies the current input by num or
     * takes num when the input is empty. State 3 uses the whole balance, and any other state, such
     * as 4 after a delete, only recomputes.
     */
    final void updateBetAmount(String num, int state) {
        String amount = inputText;

        if (1 == state) {
            // Parsing drops leading zeros: an empty input plus "0" becomes "0", then "5" gives
            // "05", which is stored as 5. A value above Long.MAX_VALUE throws
            // NumberFormatException.
            betAmount = Long.valueOf(amount + num);
            inputText = "" + betAmount;
        } else if (2 == state) {
            if (!TextUtils.isEmpty(amount)) {
                // With inputText "50" and num "2", this stores 100.
                betAmount = Long.valueOf(inputText) * Integer.parseInt(num);
                num = "" + betAmount;
            }
            inputText = num;
        } else if (3 == state) {
            // Dividing each balance by its rate gives the amount in bet units.
            Long virtualCoins = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();
            if (getBetMode().equals("1")) {
                Long bountyBalance = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();
                inputText = "" + (virtualCoins + bountyBalance);
            } else {
                inputText = "" + virtualCoins;
            }
        }

        if (!TextUtils.isEmpty(inputText)) {
            amount = inputText;
            betAmount = Long.valueOf(amount);
            // The expected return is the amount times coinRate: for example, 100 times "1.85"
            // gives 185.0, which NumberUtils.wanYuan then formats.
            winAmount = betAmount * Double.parseDouble(coinRate);
            obtainText.setText(NumberUtils.wanYuan(winAmount));

            Long virtualCoins = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();
            Long bountyBalance = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();
            if (getBetMode().equals("1")) {
                if (betAmount < (virtualCoins + bountyBalance)) {

                }
            } else {
                if (betAmount < virtualCoins) {

                } else {

                }
            }

        } else {
            // Empty input, such as after the last digit is deleted, resets the return label and
            // betAmount to zero.
            obtainText.setText("0.00");
            betAmount = 0L;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Colour 0 is fully transparent, so the window draws no background behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Done in onStart, because the dialog and its window exist by then.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //设置宽度为屏宽、靠近屏幕底部。
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
