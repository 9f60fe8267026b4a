/*
 * Lists the shop orders for one status inside a pull-to-refresh RecyclerView. initViews reads the
 * status and category list from the fragment arguments, builds a ShopOrderAdapter over the shared
 * orders list, and starts a refresh. OrderRefreshListener clears or advances lastId and calls
 * loadOrders. The presenter answers through onShopOrderList, which appends the page, switches
 * load-more or the end-of-list footer on and off, and stops whichever spinner is running.
 */
package com.braneno.jinli.event.ui.order;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.ShopOrderAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.contract.ShopContract;
import com.dalmenex.mvp.presenter.ShopPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of orders for a single status. Pages of orderPageSize are fetched using lastId as a cursor.
 */
public class OrderListFragment extends BaseFragment implements ShopContract.View {
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    ShopOrderAdapter adapter;

    private ShopPresenter presenter;

    /**
     * Shared with OrderRefreshListener, which clears it on refresh and reads its last id for
     * paging. The adapter is built over this same list.
     */
    List<ShopOrderBean> orders;
    private int status;
    private String searchKey;
    private String searchValue;
    private int orderPageSize = 10;
    private ArrayList<ShopItemBean> shopItems;

    public OrderListFragment() {
    }

    /**
     * The cast means the list passed in must really be an ArrayList of Parcelable items. Both
     * values travel in the arguments Bundle and are read back in initViews.
     */
    public static OrderListFragment newInstance(int status, List<ShopItemBean> list) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.viewRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg;
    }

    @Override
    protected void initViews() {
        presenter = new ShopPresenter(getContext(), this);
        initViews(rootView);
        orders = new ArrayList<>();
        if (getArguments() != null) {
            // A missing "status" argument falls back to -1, the same value newInstance uses for
            // the first tab.
            status = getArguments().getInt("status", -1);
            shopItems = getArguments().getParcelableArrayList("list");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopOrderAdapter(getContext(), orders, R.layout.item_shop_order, shopItems);
        adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        adapter.setFooterLayout(R.layout.list_no_more_data_item);
        recyclerView.setAdapter(adapter);

        refreshLayout.setMaterialRefreshListener(new OrderRefreshListener(this));
        // Starting a refresh goes through OrderRefreshListener.onRefresh, which resets lastId and
        // requests the first page.
        refreshLayout.startRefresh();

    }

    /**
     * Paging cursor: null requests the first page, otherwise it is the id of the last order
     * already loaded. It also tells the callbacks which spinner to stop.
     */
    String lastId;

    /**
     * Status and page size are sent as strings, e.g. "-1" and "10". searchKey and searchValue are
     * never assigned in this class, so they stay null here.
     */
    public void loadOrders() {
        // 网络请求
        presenter.getShopOrderList(searchKey, searchValue, status + "", orderPageSize + "", lastId);
    }

    @Override
    public void onShopItemList(List<ShopItemBean> shopItemBeanList) {
        // The cast requires the presenter to deliver an ArrayList. The new categories reach the
        // adapter, and the list is then reloaded from the first page.
        adapter.setShopItems((ArrayList<ShopItemBean>) shopItemBeanList);
        refreshLayout.startRefresh();
    }

    @Override
    public void onShopList(List<ShopBean> shopBeanList) {

    }

    @Override
    public void onShopInfo(ShopBean shopBean) {

    }

    @Override
    public void onShopOrderList(List<ShopOrderBean> shopOrderBeanList) {
        int size = 0;
        // Each page is appended, so a refresh relies on the listener having cleared orders first.
        if (shopOrderBeanList.size() > 0) {
            orders.addAll(shopOrderBeanList);
            size = shopOrderBeanList.size();
        }
        // Fewer than orderPageSize results means no further pages: load-more is turned off and the "no
        // more data" footer is shown.
        if (size < orderPageSize) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }

        // Stops the pull-down spinner for a first-page load and the load-more spinner otherwise.
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShopOrderInfo(ShopOrderBean shopOrderBean) {

    }

    @Override
    public void onSuccess(int msgId) {

    }

    @Override
    public void onFailure(int code) {
        // A null lastId means the failed request was for the first page.
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }
}
