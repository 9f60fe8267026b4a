/*
 * Shows a paged scheme list filtered by the "sport_fid" and "sport_id" arguments, read in
 * onCreate. initViews starts a refresh, and the first load goes through SchemeListRefreshListener,
 * which resets to page 1 and calls loadSchemes. Each reply is appended to schemeList, and its size
 * decides whether load-more stays on. onFailure rolls pageNum back so the failed page is fetched
 * again.
 */
package com.braneno.jinli.event.ui2.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui2.expert.adapter.ExpertSchemeAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.presenter.SchemePresenter;

import java.util.ArrayList;
import java.util.List;

public class SchemeListFragment extends BaseFragment implements SchemeContract.View {
    private RecyclerView recyclerView;
    ExpertSchemeAdapter adapter;
    /**
     * Shared with SchemeListRefreshListener, which clears it on refresh; replies only ever append
     * to it.
     */
    List<SchemeBean> schemeList = new ArrayList<>();
    private String sportFid, sportId;
    private SchemePresenter presenter;
    MaterialRefreshLayout refreshLayout;

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.viewRefresh);
        refreshLayout.setMaterialRefreshListener(new SchemeListRefreshListener(this));
    }

    final void loadSchemes() {
        // Missing arguments leave both sport fields null, and they are sent that way.
        presenter.getSchemeList(null, pageSize + "", pageNum + "", null, sportId, null, null, null, null, sportFid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg_p10;
    }

    @Override
    protected void initViews() {
        presenter = new SchemePresenter(getContext(), this);
        findViews(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExpertSchemeAdapter(getContext(), schemeList, R.layout.item_home_scheme);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        // Starting the refresh is what triggers the first load through the refresh listener.
        refreshLayout.startRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the values are ready before initViews builds any request.
        if (getArguments() != null) {
            sportFid = getArguments().getString("sport_fid");
            sportId = getArguments().getString("sport_id");
        }
    }

    @Override
    public void onFailure(int error) {
        // On page 1 only the refresh spinner is closed. On a later page pageNum steps back by one,
        // so the next load-more retries it.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            pageNum--;
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onListNvg(List<GameTitleBean> list) {
    }

    @Override
    public void onSchemeInfo(SchemeBean schemeBean) {

    }

    @Override
    public void onSchemeList(List<SchemeBean> list) {
        int listSize = 0;
        if (list != null && list.size() > 0) {
            schemeList.addAll(list);
            listSize = list.size();
        }
        // The last-page check uses a fixed 10 rather than pageSize: 10 or more items keep
        // load-more on, and fewer show the no-more-data footer.
        if (listSize < 10) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSchemeListTop(List<SchemeBean> list) {

    }

    @Override
    public void onSuccess(int code) {
    }
}
