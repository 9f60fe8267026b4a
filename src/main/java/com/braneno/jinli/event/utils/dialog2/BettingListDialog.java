/*
 * Betting dialog built on BaseBettingDialog that lists the bets given through setBets and submits
 * a stake on the first of them. The adapter calls back through onSpecialSelected with a result
 * code. That code either closes the dialog or relabels the confirm bar, and is stored for onClick.
 * onClick opens the coin recharge screen, or checks the adapter's amount against the stored
 * single-bet limit and hands the bet to the BettingListener, which must be set beforehand.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.braneno.jinli.event.listener.BettingListener;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui.me.RechargeCoinActivity;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BettingListDialog extends BaseBettingDialog implements SpecialSelectCallback {
    /**
     * Empty until setBets; submitting with an empty list throws IndexOutOfBoundsException at
     * bets.get(0).
     */
    List<RollBallBettingBean> bets = new ArrayList<>();
    RollBallBettingBean selectedBean;
    private RollBallBetAdapter adapter;
    private int resultCode;
    private BettingListener betListener;
    /**
     * Overwritten with the user's coin rate in setupList; scales the adapter's amount before it is
     * submitted.
     */
    private int coinRate = 1;


    public void setBetListener(BettingListener betListener) {
        this.betListener = betListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * -1 means no click yet, so the first click is never blocked.
     */
    private long lastClickTime = -1;

    @Override
    public void onClick(View view) {

        long currentTime = System.currentTimeMillis();

        //2秒内防重复点击
        if (lastClickTime > 0 && lastClickTime + 2000 >= currentTime) {
            return;
        }

        // The time is recorded before any validation, so even a click rejected for a missing
        // amount starts a new window. Example: a click at 10000 ms blocks clicks up to 12000 ms
        // inclusive.
        lastClickTime = currentTime;

        // resultCode 1, stored by onSpecialSelected, means the balance is short, so the click
        // leads to recharging instead of betting.
        if (resultCode == 1) {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getContext(), RechargeCoinActivity.class).putExtra("title", UserManager.getInstance().getCoinName() + "充值"));
            }
        } else {
            if (adapter.getBetAmount() == null || adapter.getBetAmount() <= 0) {
                T.ToastShow("请先输入金额才能投注");
                return;
            }

            LogUtil.log("getMoney " + adapter.getBetAmount());
            LogUtil.log("max " + Long.parseLong(SharedPreferencesHelper.getInstance().getString("awt.support.betting.single.max", "0")));


            // Amounts above the stored limit are refused. With the setting absent, the
            // "0" default refuses every positive amount.
            if (adapter.getBetAmount() > Long.parseLong(SharedPreferencesHelper.getInstance().getString("awt.support.betting.single.max", "0"))) {
                T.ToastShow("单笔最大投注限额：" + Long.parseLong(SharedPreferencesHelper.getInstance().getString("awt.support.betting.single.max", "0")));
                return;
            }

            // Only the first bet in the list is submitted.
            selectedBean = bets.get(0);

            // The progress shows and the bar is disabled so the pending bet can't be sent a second
            // time by the bar.
            progressBar.setVisibility(View.VISIBLE);
            bettingLayout.setEnabled(false);

            // The amount is scaled by coinRate, so 16 at rate 100 is sent as 1600; the adapter's
            // betting mode string must parse as an integer.
            betListener.onRollBallBet(selectedBean,
                    selectedBean.getEvent_id(), selectedBean.getOp_id(),
                    adapter.getBetAmount() * coinRate,
                    21, 22,
                    Integer.parseInt(adapter.getBettingMode()));
        }


    }

    @Override
    public void onSpecialSelected(Integer data, Integer resultCode) {

        // Stored for the next onClick; codes other than 0, 1 and 2 keep the previous label. The
        // data argument is not used.
        this.resultCode = resultCode;

        if (resultCode == 0) {
            dismiss();
            return;
        }

        if (1 == resultCode) {
            bettingText.setText("鱼苗不足，立即获取");
        } else if (2 == resultCode) {
            bettingText.setText("确定投注");
        }
    }

    public void setBets(List<RollBallBettingBean> bets) {
        this.bets = bets;
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        // onCreateView then runs initBetting, which calls setupList again, so the list is set up
        // twice for each view creation and the second adapter is the one kept.
        setupList();
    }

    @Override
    public void setupList() {

        // Read here so each view creation picks up the current user's rate.
        coinRate = UserManager.getInstance().getCoinRate();

        adapter = new RollBallBetAdapter(getContext(), bets);
        betListView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because adapter is null until a view has been created.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

}
