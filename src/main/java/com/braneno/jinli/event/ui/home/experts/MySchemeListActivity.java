/*
 * Shows the user's own schemes as a paged list. startRefresh makes the first load through
 * SchemeListRefreshListener. onSchemeList appends each reply to loadSchemes and compares the
 * reply's size with pageSize to decide whether more pages may exist. lastId is sent as the paging
 * cursor and, on both success and failure, also picks which animation to finish.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.ui.home.feed.SchemeAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.presenter.SchemePresenter;

import java.util.ArrayList;
import java.util.List;

public class MySchemeListActivity extends BaseMvpActivity implements SchemeContract.View {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;

    private SchemePresenter presenter;
    /**
     * Read by loadSchemes, onSchemeList and onFailure; null means a first-page load.
     */
    String lastId;
    List<SchemeBean> schemes;
    SchemeAdapter adapter;
    /**
     * Sent as the page size and also used as the last-page threshold, so the two always agree.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_scheme_list;
    }

    @Override
    protected void initViews() {
        presenter = new SchemePresenter(this, this);
        bindViews();
        setTitleText("我的方案");
        schemes = new ArrayList<>();
        // The adapter is given the same list object that onSchemeList appends to.
        adapter = new SchemeAdapter(this, schemes, R.layout.item_my_scheme);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        adapter.setFooterLayout(R.layout.list_no_more_data_item);
        refreshLayout.setMaterialRefreshListener(new SchemeListRefreshListener(this));
        refreshLayout.startRefresh();
    }

    private void bindViews() {
        findTitleViews();
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.viewRefresh);
    }

    @Override
    public void onSchemeList(List<SchemeBean> schemes) {
        int count = 0;
        if (schemes != null && schemes.size() > 0) {
            this.schemes.addAll(schemes);
            count = schemes.size();
        }
        // Example: with pageSize 10, a reply of 7 turns load more off and shows the no-more-data
        // footer, and a reply of 10 keeps load more on. A null or empty reply counts as 0.
        if (count < pageSize) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        // lastId decides which finishing call runs: finishRefresh() for a first-page load,
        // finishRefreshLoadMore() otherwise.
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    final void loadSchemes() {
        // "" + pageSize turns 10 into the string "10", which is the form the presenter takes.
        presenter.getMySchemeList("" + pageSize, lastId);
    }

    @Override
    public void onSchemeListTop(List<SchemeBean> schemeBeans) {

    }

    @Override
    public void onListNvg(List<GameTitleBean> gameTitles) {

    }

    @Override
    public void onSchemeInfo(SchemeBean schemeBean) {

    }

    /**
     * Finishes the animation by the same lastId rule as onSchemeList and leaves the list
     * unchanged.
     */
    @Override
    public void onFailure(int code) {
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onSuccess(int code) {

    }
}
