/*
 * Shows one fund's ledger as a paged, pull-to-refresh list under a balance banner, grouped into
 * sticky sections by formatted time. initViews() reads the fund type and rate, then
 * initViews(View) builds the adapter, the banner and the refresh listener. AccountRefreshListener
 * drives paging by resetting or advancing lastOrderNumber and calling requestCapitalList. The
 * presenter answers through onList or onFailure, which stop the right spinner and, on data, append
 * rows, toggle load-more and recompute group markers over the whole list. accountList is the list
 * handed to the adapter: onList appends to it and the refresh listener clears it.
 */
package com.braneno.jinli.event.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui.me.adapter.AccountAdapter;
import com.braneno.jinli.event.utils.recycler.StickyHeaderDecoration;
import com.cjj.MaterialRefreshLayout;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.contract.AccountContract;
import com.dalmenex.mvp.presenter.AccountPresenter;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AccountListFragment extends BaseFragment implements AccountContract.View {
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private TextView balanceView, balanceTypeView;
    private View balanceLayout;
    AccountAdapter adapter;

    private AccountPresenter presenter;
    /**
     * 0 selects the coin name, balance and rate; any other value selects the integral ones. It is
     * sent to the presenter as a string.
     */
    private int fundType;
    /**
     * Paging cursor: null asks for the first page and makes onList and onFailure stop the
     * pull-refresh spinner; otherwise it holds the last loaded order number and the load-more
     * spinner is stopped.
     */
    String lastOrderNumber;
    /**
     * Rate text for the chosen fund; initViews(View) parses it with Integer.parseInt, so it must
     * be a whole number or view setup throws NumberFormatException.
     */
    String rateString;
    /**
     * A page returning fewer than 10 rows is taken as the last one.
     */
    final int pageSize = 10;
    List<AccountBean> accountList = new ArrayList<>();

    /**
     * Relies on fundType already being read from the arguments, since the banner background, label
     * and balance all depend on it.
     */
    private void initBalance(View view) {
        balanceLayout = view.findViewById(R.id.rlBalance);
        balanceView = view.findViewById(R.id.tvBalance);
        balanceTypeView = view.findViewById(R.id.tvBalanceType);
        if (fundType == 0) {
            balanceLayout.setBackgroundResource(R.mipmap.gold_balance_detail);
            balanceTypeView.setText(BaseApplication.getAppContext().getString(R.string.last_string, UserManager.getInstance().getCoinName()));
            balanceView.setText(UserManager.getInstance().getVirtualBalanceDoubleQian());
        } else {
            balanceLayout.setBackgroundResource(R.mipmap.integral_balance_detail);
            balanceTypeView.setText(BaseApplication.getAppContext().getString(R.string.last_string, UserManager.getInstance().getIntegralName()));
            balanceView.setText(UserManager.getInstance().getBountyBalanceDoubleQian());
        }
        balanceView.setTypeface(com.androidkun.xtablayout.e_2.a(getContext()));
    }

    /**
     * The fund type travels in the arguments under "fund_type" so it is kept across fragment
     * recreation; initViews() reads it back and leaves 0 when there are no arguments.
     */
    public static AccountListFragment newInstance(int fundType) {
        Bundle args = new Bundle();
        AccountListFragment fragment = new AccountListFragment();
        args.putInt("fund_type", fundType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a null lastOrderNumber this requests the first page of 10; otherwise the page after
     * that order number.
     */
    final void requestCapitalList() {
        presenter.getCapitalList(fundType + "", pageSize + "", lastOrderNumber);
    }

    protected void initViews(View view) {
        refreshLayout = view.findViewById(R.id.viewRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares accountList, so later changes show once notifyDataSetChanged is
        // called.
        adapter = new AccountAdapter(getContext(), accountList, R.layout.account_list_item, Integer.parseInt(rateString), fundType);
        adapter.setEmptyLayout(R.layout.list_no_data_item_100dp_account);
        adapter.setFooterLayout(R.layout.list_no_more_data_item);
        adapter.setItemLayout(R.layout.item_sticky_account);
        // The guard keeps a single StickyHeaderDecoration if this runs again on the same
        // RecyclerView, instead of adding another one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        }
        recyclerView.setAdapter(adapter);

        initBalance(view);

        // Any leftover spinner is stopped, and the listener is attached before startRefresh so any
        // refresh callback it causes reaches AccountRefreshListener.
        refreshLayout.finishRefresh();
        refreshLayout.setMaterialRefreshListener(new AccountRefreshListener(AccountListFragment.this));
        refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account_list3;
    }

    @Override
    protected void initViews() {
        // The presenter, fundType and rateString must all be set before initViews(View), which
        // builds the adapter and banner from them.
        presenter = new AccountPresenter(getContext(), this);
        if (getArguments() != null)
            fundType = getArguments().getInt("fund_type");
        rateString = fundType == 0 ? UserManager.getInstance().getCoinRateString() : UserManager.getInstance().getIntegralRateString();
        initViews(rootView);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onFailure(int code) {
        // The cursor tells which spinner is running: null means a first-page refresh, otherwise a
        // load-more.
        if (lastOrderNumber == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onList(List<AccountBean> accountBeans) {
        // Null or empty results count as size 0, so they end paging.
        int size = 0;
        if (accountBeans != null && accountBeans.size() > 0) {
            accountList.addAll(accountBeans);
            size = accountBeans.size();
        }
        // A short page turns load-more off and shows the no-more footer; a full page of 10 keeps
        // load-more on and hides it.
        if (size < pageSize) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        if (accountList != null) {
            // group records by day and mark the boundaries of each group for the sticky headers
            long lastId = 0;
            // First pass: 1 opens a group, 2 closes one, 0 is in between; headerId numbers groups
            // from 0 and rises by one wherever neighbouring formatted times differ. It runs over
            // the full list, so rows from a new page join the groups of earlier ones.
            for (int i = 0; i < accountList.size(); i++) {
                AccountBean accountBean = accountList.get(i);
                accountBean.setType(0);
                String time = TimeUtils.formatTime(accountBean.getCreate_time() + "", true);
                LogUtil.log("time : " + time + " i:" + i);
                if (i > 0) {
                    String time2 = TimeUtils.formatTime(accountList.get(i - 1).getCreate_time() + "", true);
                    LogUtil.log("time2 : " + time2 + " i:" + i);
                    if (!time.equals(time2)) {
                        lastId++;
                        accountList.get(i).setType(1);
                        accountList.get(i - 1).setType(2);
                    }
                } else {
                    accountBean.setType(1);
                }
                accountBean.setHeaderId(lastId);
            }
            // Second pass marks rows alone in their group as 3 and gives the last row 2 when the
            // row before it is 0. Example with times A, A, B: the first pass gives types 1, 2, 1
            // and headers 0, 0, 1; the last row follows a 2, so it becomes 3, ending as 1, 2, 3.
            for (int i = 0; i < accountList.size(); i++) {
                if (i == 0 && accountList.size() == 1) {
                    accountList.get(i).setType(3);
                }
                if (i == 0 && accountList.size() > 1 && accountList.get(i + 1).getType() == 1) {
                    accountList.get(i).setType(3);
                }
                // Only interior rows, indices 1 to size minus 2, have a neighbour on both sides to
                // inspect.
                if (i > 0 && accountList.size() > 2 && accountList.size() - 2 >= i) {
                    int type1 = accountList.get(i - 1).getType();
                    int type2 = accountList.get(i + 1).getType();
                    if (type1 == 2 && type2 == 1) {
                        accountList.get(i).setType(3);
                    }
                }
                if (i > 0 && accountList.size() - 1 == i) {
                    int type = accountList.get(i - 1).getType();
                    if (type == 0) {
                        accountList.get(i).setType(2);
                    }
                    if (type == 2) {
                        accountList.get(i).setType(3);
                    }
                }
            }
        }

        // The spinner is stopped before the redraw, which then shows the new rows and their types.
        if (lastOrderNumber == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }
}
