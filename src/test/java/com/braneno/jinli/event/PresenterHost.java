/*
 * An activity that acts as the view for several presenter contracts, so tests can run presenters
 * with a real lifecycle and inspect the results. Success and failure codes collect in two lists
 * that tests poll with contains. The order id and order list keep the last value delivered, and
 * the other callbacks ignore their data.
 */
package com.braneno.jinli.event;

import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.contract.LoginContract;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.contract.WalletContract;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** A lifecycle-bound view for driving presenters in tests: records what each callback received. */
public class PresenterHost extends RxAppCompatActivity implements LoginContract.View, CodeContract.View,
        UserContract.View, GuessContract.View, WalletContract.View {
    /**
     * Codes are kept in arrival order, duplicates included, and the lists are never cleared during
     * the host's life.
     */
    public final List<Integer> successes = new ArrayList<>();
    public final List<Integer> failures = new ArrayList<>();
    public String orderId;
    public List<LsEventListBean> orders;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so it is in place when the window and the
        // AppCompat decor are set up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(int code) {
        successes.add(code);
    }

    @Override
    public void onFailure(int code) {
        failures.add(code);
    }

    @Override
    public void onData(String orderId) {
        // Null until the first onData call; each later call overwrites it.
        this.orderId = orderId;
    }

    @Override
    public void onBean(LsEventListBean bean) {
    }

    @Override
    public void onList(List<LsEventListBean> list) {
        // Holds the list reference passed in, replacing any earlier one.
        orders = list;
    }

    @Override
    public void onRechargeBeanList(List<RechargeBean> rechargeBeans) {
    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> payChannelBeans) {
    }

    @Override
    public void onPayBean(PayBean payBeans) {
    }

    @Override
    public void onPayBeanState(PayBean payBeans) {
    }
}
