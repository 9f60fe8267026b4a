/*
 * Bottom dialog for entering a stake on one bet described by a RollBallBettingBean, which must be
 * set before the view is created. updateBetAmount is the core: input callbacks feed it typed
 * digits or a share of the balance. From that it derives the stake in coin units, the expected
 * payout at the shown odds, the confirm button's label and betState. The balance check depends on
 * betMode: under mode "1" the coin and integral balances are added, otherwise only coins count.
 * onResume refreshes currency names and the balance each time the dialog comes back.
 */
package com.braneno.jinli.event.utils.dialog2;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.KeyboardView2;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

public class BetInputDialog extends DialogFragment {
    public ProgressBar progressBar;
    public View bettingButton;
    private View rootView;
    private TextView nameText, vsText, victoryTeamText;
    private ImageView deleteButton;
    private TextView oddsText;
    private TextView hintText;
    private KeyboardView2 keyboard;
    private TextView balanceText, virtualBalanceText, specialModelText, obtainText, integralText, checkViewText, betText;
    private RelativeLayout checkboxLayout;
    private ImageView checkImage;
    RollBallBettingBean bean;
    /**
     * Mode "1" counts the integral balance toward the stake; any other value uses coins only.
     * Changing it does not recompute an amount already entered.
     */
    private String betMode = "1";
    /**
     * Stake in coin units, that is raw balance divided by the coin rate; null until
     * updateBetAmount first runs.
     */
    Long betAmount;
    /**
     * Stake times the odds shown in oddsText; left unchanged when the amount is cleared.
     */
    Double winAmount;
    //1鱼苗不足   2可下注
    int betState;
    int selectedState;
    SpecialSelectCallback bettingListener;

    private void bindViews(View rootView) {
        nameText = rootView.findViewById(R.id.tvName);
        deleteButton = rootView.findViewById(R.id.imgDel);
        victoryTeamText = rootView.findViewById(R.id.tvVictoryTeam);
        oddsText = rootView.findViewById(R.id.tvPeiLv);
        vsText = rootView.findViewById(R.id.tvVs);

        hintText = rootView.findViewById(R.id.tvHint);
        keyboard = rootView.findViewById(R.id.keyboard);

        balanceText = rootView.findViewById(R.id.tvYe);
        virtualBalanceText = rootView.findViewById(R.id.tvYMYE);
        specialModelText = rootView.findViewById(R.id.tvSpModel);
        obtainText = rootView.findViewById(R.id.tvObtain);
        integralText = rootView.findViewById(R.id.tvJLF);

        checkImage = rootView.findViewById(R.id.ivCheck);
        checkboxLayout = rootView.findViewById(R.id.rl_checkbox);
        checkViewText = rootView.findViewById(R.id.tv_check_view);
        betText = rootView.findViewById(R.id.tvBet);
        bettingButton = rootView.findViewById(R.id.llBetting);
        progressBar = rootView.findViewById(R.id.progress);

        bettingButton.setOnClickListener(new BetConfirmListener(this));

        deleteButton.setOnClickListener(new BetCloseListener(this));
    }

    /**
     * Last chosen amount, kept between calls: an unknown type code leaves it as is, so the tail of
     * updateBetAmount recomputes from the previous amount.
     */
    String amountText = "";

    /**
     * Type 1 takes typed text, 2 the whole available balance, 3 half and 4 a third; each branch
     * only sets amountText, and the shared tail below derives everything else from it.
     */
    final void updateBetAmount(String text, int type) {

        if (1 == type) {
            //手动输入
            if (TextUtils.isEmpty(text)) {
                amountText = "";
            } else {
                // Long.valueOf throws NumberFormatException on non-digit text; leading zeros
                // vanish, so "007" becomes 7.
                betAmount = Long.valueOf(text);
                amountText = betAmount + "";
            }
        } else if (2 == type) {
            //全部
            Long coinNumber = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();

            if (!getBetMode().equals("1")) {
                amountText = coinNumber + "";
            } else {
                // With a bounty balance of 90 at integral rate 10, mode "1" adds 9, for 34 in all.
                Long integralNumber = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();
                amountText = (coinNumber + integralNumber) + "";
            }
        } else if (3 == type) {
            //二分之一
            Long coinNumber = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate() / 2;

            if (!getBetMode().equals("1")) {
                amountText = coinNumber + "";
            } else {
                Long integralNumber = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate() / 2;
                amountText = (coinNumber + integralNumber) + "";
            }

        } else if (4 == type) {
            //三分之一
            Long coinNumber = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate() / 3;
            if (!getBetMode().equals("1")) {
                amountText = coinNumber + "";
            } else {
                Long integralNumber = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate() / 3;
                amountText = (coinNumber + integralNumber) + "";
            }
        }

        if (!TextUtils.isEmpty(amountText)) {
            betAmount = Long.valueOf(amountText);
            // The odds come from the label set in bindBean, and non-numeric odds text throws
            // NumberFormatException. A stake of 16 at odds 1.85 gives 29.6, formatted by wanYuan.
            winAmount = betAmount * Double.parseDouble(oddsText.getText().toString());
            obtainText.setText(NumberUtils.wanYuan((double) winAmount));


            Long coinBalance = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();
            Long coinFishBalance = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();

            // The button is enabled before the balance check, so it stays enabled in both
            // outcomes; betState records which one applies.
            bettingButton.setEnabled(true);
            bettingButton.setBackgroundResource(R.drawable.sp_r_5_ff6600);

            if (getBetMode().equals("1")) {

                // Example: with 34 available, a stake of 40 sets betState 1 and returns before
                // betState 2 is written.
                if (betAmount > (coinBalance + coinFishBalance)) {
                    betText.setText("鱼苗不足，立即获取");
                    betState = 1;
                    return;
                }

                betText.setText("投注" + betAmount + UserManager.getInstance().getCoinName());

            } else {
                if (betAmount > coinBalance) {
                    betText.setText("鱼苗不足，立即获取");
                    betState = 1;
                    return;
                }
                betText.setText("投注" + betAmount + UserManager.getInstance().getCoinName());
            }

            betState = 2;
        } else {
            // Empty amount: the payout resets, the button is disabled with the grey background,
            // and the stake becomes zero.
            obtainText.setText("0.00");
            betText.setText("选择鱼苗");
            bettingButton.setEnabled(false);
            bettingButton.setBackgroundResource(R.drawable.btn_efefef_r2_bg);
            betAmount = 0L;
        }

    }

    private void bindBean() {
        // The checkbox tag starts at "1", the same value as the default betMode.
        checkboxLayout.setTag("1");
        // bean must have been set through setBean before onCreateView, or these calls throw
        // NullPointerException.
        oddsText.setText(bean.getOdds());
        nameText.setText(bean.getName());
        vsText.setText(bean.getHomeTeam() + " VS " + bean.getAwayTeam());
        victoryTeamText.setText(bean.getVictoryTeam() + " ");
    }

    public void setBettingListener(SpecialSelectCallback bettingListener) {
        this.bettingListener = bettingListener;
    }

    public void setBean(RollBallBettingBean bean) {
        this.bean = bean;
    }

    public void setBetMode(String betMode) {
        this.betMode = betMode;
    }

    /**
     * Converts the stake back to raw coin units: 16 at coin rate 100 gives 1600. Unboxing throws
     * NullPointerException if no amount was ever set.
     */
    public Long getBetCoinAmount() {
        return betAmount * UserManager.getInstance().getCoinRate();
    }

    public String getBetMode() {
        return betMode;
    }

    protected void bindListeners() {
        checkboxLayout.setOnClickListener(new BetCheckboxListener(this));

        keyboard.setOnClickListener(new BetKeyboard2Listener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.betDialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindListeners and bindBean both dereference fields that bindViews fills, so bindViews
        // must run first.
        rootView = inflater.inflate(R.layout.dialog_betting3, container, false);
        bindViews(rootView);
        bindListeners();
        bindBean();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the currency names and the shown balance pick up changes made
        // while the dialog was hidden.
        balanceText.setText(BaseApplication.getAppContext().getString(R.string.amount_string_1, UserManager.getInstance().getCoinName()));
        integralText.setText(" " + UserManager.getInstance().getIntegralName());
        checkViewText.setText(getActivity().getString(R.string.touzhu_warning_string, UserManager.getInstance().getCoinName(), UserManager.getInstance().getIntegralName(), UserManager.getInstance().getCoinName()));

        virtualBalanceText.setText(UserManager.getInstance().getVirtualBalanceDoubleQian());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));//设置透明背景色
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Same window setup as BaseBettingDialog: transparent background, pinned to the bottom,
        // full width, height fitted to the content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
