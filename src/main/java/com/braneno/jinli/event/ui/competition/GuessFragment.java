/*
 * Shows the betting markets of one match and carries a bet from tap to result. The match arrives
 * as the serializable "bean" argument and is replaced when an event-bus LsEventListBean is
 * delivered; each refresh copies its markets into the adapter's list. Tapping an option stores the
 * market and option index, then asks the wallet presenter for fund info, and a later onSuccess
 * opens a pre-bet dialog for that option. An order id from onData starts polling the order status
 * every 500 ms while the status stays 0 and the dialog is added. A settled status then shows a
 * result dialog or a failure toast.
 */
package com.braneno.jinli.event.ui.competition;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.OddsGroupAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.BettingListener;
import com.braneno.jinli.event.utils.dialog2.BettingListDialog;
import com.braneno.jinli.event.utils.dialog2.GuessResultDialog;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.OpBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends BaseFragment implements WalletContract.View, GuessContract.View, BettingListener {

    private RecyclerView recyclerView;
    private OddsGroupAdapter guessAdapter;
    /**
     * refreshEventView clears and refills this list before notifying the adapter.
     */
    private List<SpBean> spItems;
    /**
     * Must be set from the "bean" argument before the views are built, because every refresh
     * dereferences it.
     */
    private LsEventListBean eventBean;

    private WalletPresenter walletPresenter;
    GuessPresenter guessPresenter;
    /**
     * Market and option index saved by onSpBet and read back in onSuccess to build the bet line.
     */
    private SpBean selectedSp;
    private int selectedIndex;
    /**
     * Id of the order being polled; onData sets it and OrderStatusCallback reads it on each poll.
     */
    String orderId;
    /**
     * Bet details kept from onRollBallBet; onBean writes the settled order id, success flag and
     * money into them for the result dialog.
     */
    RollBallBettingBean rollBallBean;
    String money;
    /**
     * Created in onSuccess; onFailure and onBean dereference it, so they rely on a dialog having
     * been shown first.
     */
    BettingListDialog preBetDialog;

    public static GuessFragment newInstance() {
        return new GuessFragment();
    }

    private void refresh() {
        refreshEventView();
    }

    private void refreshEventView() {

        spItems.clear();

        // The header shows the begin time and bet total only when event status is at most 1 and
        // bet_status is 1; every other case hides it.
        if (eventBean.getEvent_status() <= 1) {

            Long guessCount = eventBean.getBet_total();
            if (1 == eventBean.getBet_status()) {
                guessAdapter.setEndTime(String.valueOf(eventBean.getBegin_time()));
                guessAdapter.setGuessCount(String.valueOf(guessCount));
                guessAdapter.notifyDataSetChanged();
                guessAdapter.setHeaderEnabled(true);
            } else {
                guessAdapter.setHeaderEnabled(false);
            }
        } else {
            guessAdapter.setHeaderEnabled(false);
        }

        List<SpBean> sp = eventBean.getSp();
        // getSp() must return a list, since addAll rejects null.
        spItems.addAll(sp);
        guessAdapter.setEvent(eventBean);
        guessAdapter.notifyDataSetChanged();
    }

    protected void bindViews(View view) {

        recyclerView = view.findViewById(R.id.rvEvent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        spItems = new ArrayList<>();
        guessAdapter = new OddsGroupAdapter(getContext(), spItems, R.layout.guess_hot_item);
        guessAdapter.setHeaderLayout(R.layout.guess_head);
        guessAdapter.setEmptyLayout(R.layout.list_no_data_item);
        recyclerView.setAdapter(guessAdapter);
        // initViews refreshes again right after this call, so the list is built twice on start.
        refresh();
        guessAdapter.setBetListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_e_sport_guess;
    }

    @Override
    public void onRollBallBet(RollBallBettingBean bean,
                              String amount_icon, String name, long amount, int ball, int sp, int op) {

        // Stored before the request, so the settled result can be written into it later; the
        // amount is kept as a string.
        this.rollBallBean = bean;
        this.money = String.valueOf(amount);
        guessPresenter.pre(amount_icon, name, amount, ball, sp, op);
    }

    @Override
    public void onSpBet(SpBean spBean, LsEventListBean c_event, int picIndex) {
        // picIndex is the option's position inside spBean's op list, as read back in onSuccess.
        selectedSp = spBean;
        selectedIndex = picIndex;
        // The bet dialog is not opened here; it waits for onSuccess after the fund-info request.
        walletPresenter.getFundInfo();
    }

    /**
     * 收到比赛信息更新事件时刷新赔率数据
     */
    @Subscribe
    public void eventInfoData(LsEventListBean bean) {
        LogUtil.debug("详情刷新赔率数据");
        // Replacing the bean and refreshing keeps the shown odds in line with the latest match
        // data.
        eventBean = bean;
        refreshEventView();
    }

    @Override
    protected void initViews() {
        walletPresenter = new WalletPresenter(getContext(), this);
        guessPresenter = new GuessPresenter(getContext(), this);
        bindViews(rootView);
        refreshEventView();
    }

    @Override
    public void onFailure(int code) {

        // Only code 3001 re-enables the dialog's bet button and hides its spinner, and only while
        // the dialog is not detached.
        if ((code == 3001) && !preBetDialog.isDetached()) {
            preBetDialog.bettingLayout.setEnabled(true);
            preBetDialog.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int code) {

        List<RollBallBettingBean> bettingBeen = new ArrayList<>();
        // This needs a prior onSpBet; for example, selectedIndex 2 picks the third option of the
        // chosen market.
        OpBean opBean = selectedSp.getOp().get(selectedIndex);
        // Builds a one-item list for the dialog from the option name, market name, both team
        // names, odds, event id, option id, market desc and the value 1.
        bettingBeen.add(new RollBallBettingBean(opBean.getName(), selectedSp.getName(),
                eventBean.getHome_team().getName(), eventBean.getAway_team().getName(),
                String.valueOf(opBean.getOdds()), String.valueOf(eventBean.get_id()),
                opBean.get_id(), selectedSp.getDesc(), 1));

        // Without a network no dialog is created and a toast is shown instead.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            preBetDialog = new BettingListDialog();

            preBetDialog.setBets(bettingBeen);
            preBetDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    "pre_bet");

            // The listener is set after show, so the dialog's bet callbacks reach this fragment.
            preBetDialog.setBetListener(this);
        } else {
            T.ToastShowContent(R.string.networkHint);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if (null != guessAdapter) {
            // The null check covers a view destroyed before bindViews created the adapter.
            guessAdapter.stopCountDown();
        }
    }

    @Override
    public void onBean(LsEventListBean order) {

        if (order.getStatus() == 0) {
            // Each status-0 reply schedules one more query 500 ms later while the dialog is
            // still added. Nothing here caps the repeats.
            if (preBetDialog.isAdded()) {
                //订单状态未确定，继续查询
                MainHandler.getInstance().postDelayed(500L, new OrderStatusCallback(this));
            }
        } else if (order.getStatus() == 1) {
            // Status 1 closes the pre-bet dialog and marks the kept bet as successful, with
            // orderId and money, before the result dialog shows it.
            preBetDialog.dismiss();

            rollBallBean.setOrder(orderId);
            rollBallBean.setSuccess(true);
            rollBallBean.setMoney(money);
            GuessResultDialog resultDialog = new GuessResultDialog(getContext());
            resultDialog.show();
            resultDialog.showBetResult(rollBallBean);
        } else if (order.getStatus() == 2) {
            // Status 2 only shows a toast and leaves the pre-bet dialog open; any other status is
            // ignored.
            T.ToastShow("投注失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Read in onCreate, so eventBean is set before the later view callbacks build the
            // list.
            eventBean = (LsEventListBean) args.getSerializable("bean");
        }
    }

    @Override
    public void onData(String orderId) {
        //查询订单状态
        this.orderId = orderId;
        // This first query carries its own copy of orderId, while later polls from onBean read the
        // field through OrderStatusCallback.
        MainHandler.getInstance().postDelayed(500L, new OrderStatusRetryCallback(this, orderId));
    }

    @Override
    public void onList(List<LsEventListBean> bean) {

    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> bean) {

    }

    @Override
    public void onRechargeBeanList(List<RechargeBean> bean) {

    }

    @Override
    public void onPayBeanState(PayBean bean) {

    }

    @Override
    public void onPayBean(PayBean bean) {

    }
}
