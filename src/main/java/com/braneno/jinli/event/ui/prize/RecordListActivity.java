/*
 * Lists exchange records page by page for the category given in the "assort" extra. The cursor is
 * lastOrderNumber: an empty value asks for the first page, otherwise the last loaded order number
 * asks for the page after it. Pull-to-refresh clears the list and resets the cursor. Load-more
 * moves the cursor forward. Each reply in onOrderList appends rows, decides whether more pages
 * exist and stops whichever indicator the request started.
 */
package com.braneno.jinli.event.ui.prize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.RecordAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.RecordContract;
import com.dalmenex.mvp.presenter.RecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class RecordListActivity extends BaseMvpActivity implements RecordContract.View {

    private RecyclerView botRecyclerView;
    private RecordAdapter recordAdapter;
    /**
     * Shared with the adapter, which reads this list directly; every change is followed by
     * notifyDataSetChanged.
     */
    private List<RecordBean> records = new ArrayList<>();
    private MaterialRefreshLayout pullToRefreshScrollView;
    private RecordPresenter recordPresenter;

    /**
     * Enables load-more and stops any running indicator before the listener is attached.
     */
    private void dealRefresh() {
        pullToRefreshScrollView.setLoadMore(true);
        pullToRefreshScrollView.finishRefreshLoadMore();
        pullToRefreshScrollView.finishRefresh();
        pullToRefreshScrollView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The list is cleared and the cursor reset before loading, so the first page
                // replaces the old rows rather than adding to them.
                records.clear();
                recordAdapter.notifyDataSetChanged();
                lastOrderNumber = "";
                loadRecords();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With an empty list the cursor keeps its value, so a load-more right after a
                // refresh asks for the first page again.
                if (records.size() > 0)
                    lastOrderNumber = records.get(records.size() - 1).getOrder_number();
                loadRecords();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initViews() {
        recordPresenter = new RecordPresenter(this, this);

        bindViews();
        dealRefresh();
        setupList();
    }

    private void bindViews() {
        findTitleViews();
        botRecyclerView = findViewById(R.id.recyclerView);
        pullToRefreshScrollView = findViewById(R.id.refreshMyScheme);
    }

    private void setupList() {
        // assort must be read before the adapter is built and loadRecords runs, because both use
        // it.
        assort = getIntent().getStringExtra("assort");
        setTitleText(getIntent().getStringExtra("title"));

        botRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        recordAdapter = new RecordAdapter(this, records, R.layout.record_list_item, assort);
        recordAdapter.setEmptyLayout(R.layout.list_no_data_item);
        recordAdapter.setFooterLayout(R.layout.list_no_more_data_item);

        botRecyclerView.setAdapter(recordAdapter);

        loadRecords();
    }

    private String lastOrderNumber = "";
    private int recordPageSize = 10;
    private String assort;

    private void loadRecords() {
        // Sends the page size as the string "10", together with the category and cursor.
        recordPresenter.getOrderList(assort, recordPageSize + "", lastOrderNumber);
    }

    @Override
    public void onSLBean(SLBean slBean) {

    }

    @Override
    public void onOrderList(List<RecordBean> orderBeans) {
        int number = 0;
        // Rows are added only when the page is non-empty; a null list throws here.
        if (orderBeans.size() > 0) {
            records.addAll(orderBeans);
            number = orderBeans.size();
        }
        // A page shorter than recordPageSize is taken as the last one. For example, 7 rows against 10
        // turns load-more off and shows the no-more-data footer.
        if (number < recordPageSize) {
            pullToRefreshScrollView.setLoadMore(false);
            recordAdapter.setFooterEnabled(true);
        } else {
            pullToRefreshScrollView.setLoadMore(true);
            recordAdapter.setFooterEnabled(false);
        }
        // An empty cursor means this reply answers the first load or a refresh, so the refresh
        // spinner is stopped; otherwise the load-more spinner is stopped.
        if (lastOrderNumber.equals("")) {
            pullToRefreshScrollView.finishRefresh();
        } else {
            pullToRefreshScrollView.finishRefreshLoadMore();
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onFailure(int type) {

    }
}
