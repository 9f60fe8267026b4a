/*
 * Shows a pull-to-refresh list of guess orders for one assort and status, loaded a page at a time
 * through GuessPresenter. initViews wires the adapter and GuessRefreshListener2, then starts a
 * refresh. The listener resets or advances lastOrderNumber and calls loadOrders. The presenter's
 * reply arrives in onList, which appends the rows and decides whether more can be loaded. items is
 * handed to the adapter and changed in place by both onList and the listener. Tapping a row opens
 * MyGuessDetailActivity for that order.
 */
package com.braneno.jinli.event.ui.guessing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.GuessAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.presenter.GuessPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through orders filtered by assort and status, using the last order number as a cursor and
 * requesting orderPageSize rows per call.
 */
public class GuessListFragment2 extends BaseFragment implements SpecialSelectCallback, GuessContract.View {
    /**
     * Backing list given to the adapter at construction. onList appends to it and the refresh
     * listener clears it, each followed by notifyDataSetChanged.
     */
    List<LsEventListBean> items = new ArrayList();
    /**
     * Null or empty means the next reply answers a fresh refresh rather than a load-more, and
     * onList checks this to choose which spinner to stop.
     */
    String lastOrderNumber;
    /**
     * Restored from arguments in onCreate. MyGuessTabFragment passes -1 for its all-status tab.
     */
    int status = 0;
    int assort = 0;
    GuessAdapter adapter;
    private GuessPresenter presenter;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Sent as the page size and compared with each reply's size, so a shorter reply is taken as
     * the last page.
     */
    private int orderPageSize = 10;
    /**
     * assort and status go into the arguments bundle so onCreate can restore them when the system
     * recreates the fragment.
     */
    public static GuessListFragment2 newInstance(int assort, int status) {
        GuessListFragment2 guessListFragment = new GuessListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("assort", assort);
        bundle.putInt("status", status);
        guessListFragment.setArguments(bundle);
        return guessListFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before startRefresh below, because the refresh callback reaches
        // loadOrders.
        this.presenter = new GuessPresenter(getContext(), this);
        bindViews(this.rootView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new GuessAdapter(getContext(), items, R.layout.item_my_guess_list);
        // The empty layout covers an empty items list, and the footer is the no-more-data row that
        // onList switches on and off.
        this.adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        this.adapter.setFooterLayout(R.layout.list_no_more_data_item);
        // Row taps come back to onSpecialSelected.
        this.adapter.setActionListener(this);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setMaterialRefreshListener(new GuessRefreshListener2(this));
        // Starts the initial load through the refresh listener while lastOrderNumber is still
        // null, so the first page is requested.
        this.refreshLayout.startRefresh();
    }

    private void bindViews(View view) {
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.refreshLayout = view.findViewById(R.id.viewRefresh);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, both status and assort stay 0.
        if (arguments != null) {
            this.status = arguments.getInt("status");
            this.assort = arguments.getInt("assort");
        }
    }

    @Override
    public void onSpecialSelected(Integer index, Integer subIndex) {
        Intent intent = new Intent(getContext(), MyGuessDetailActivity.class);
        // index is used directly as a position in items, so it must be in range; subIndex is
        // ignored.
        intent.putExtra("orderSn", items.get(index).getOrder_number());
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    // A status of -1 requests orders of every status.
    final void loadOrders() {
        if (this.status == -1) {
            // Status goes out as an empty string here, and lastOrderNumber is null for the first
            // page after a refresh.
            presenter.getOrderList(assort + "", "", orderPageSize + "", lastOrderNumber);
        } else {
            presenter.getOrderList(this.assort + "", status + "", orderPageSize + "", lastOrderNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A detail screen that finishes with RESULT_OK also closes the host activity.
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onFailure(int code) {
    }

    @Override
    public void onList(List<LsEventListBean> list) {
        int i;
        // An empty reply leaves items unchanged but still runs the load-more and spinner handling
        // below.
        if (list.size() > 0) {
            i = list.size();
            items.addAll(list);
        } else {
            i = 0;
        }
        // With orderPageSize 10, a 10-row reply keeps load-more on and hides the footer, while 7
        // or 0 rows turn load-more off and show the no-more-data footer.
        if (i < orderPageSize) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        // An empty cursor means this reply answers a refresh, so the refresh spinner stops;
        // otherwise the load-more spinner stops.
        if (TextUtils.isEmpty(lastOrderNumber)) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        // Runs even for an empty reply, so the empty layout can appear after a refresh clears the
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onData(String str) {
    }

    @Override
    public void onBean(LsEventListBean lsEventListBean) {
    }
}
