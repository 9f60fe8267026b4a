/*
 * Shows one ranking list of experts with no paging. initViews requests the first load directly,
 * and a pull to refresh empties the list and reloads it through HitRateRefreshListener. Each
 * non-empty reply replaces the whole list and switches load more off.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui.home.feed.ExpertAdapter2;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.presenter.ExpertsPresenter;

import java.util.ArrayList;
import java.util.List;

public class HitRateFragment extends BaseFragment implements ExpertsContract.View {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;

    /**
     * Package-private so that HitRateRefreshListener can clear the list and notify the adapter.
     */
    ExpertAdapter2 adapter;
    List<ExpertBean> experts;
    private ExpertsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg;
    }

    @Override
    protected void initViews() {
        presenter = new ExpertsPresenter(getContext(), this);
        bindViews(rootView);
        experts = new ArrayList<>();
        adapter = new ExpertAdapter2(getContext(), experts, R.layout.item_experts_hit_rate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        refreshLayout.setMaterialRefreshListener(new HitRateRefreshListener(this));
        // Called directly, so the first load runs without the refresh animation.
        loadRanking();
    }



    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        refreshLayout = v.findViewById(R.id.viewRefresh);
    }

    /**
     * The call passes the argument "1" and no cursor, so every load asks for the same list.
     */
    final void loadRanking() {
        presenter.getExpertRankingList("1");
    }


    @Override
    public void onExpertList(String listId, List<ExpertBean> experts) {
        // Every reply ends the refresh. A null or empty reply leaves the list as it is: empty after a
        // pull to refresh, which clears it.
        refreshLayout.finishRefresh();
        if (experts != null && experts.size() > 0) {
            // Clearing first makes a reload replace the rows instead of appending them, so
            // repeated loads do not double the list.
            this.experts.clear();
            this.experts.addAll(experts);
            // With no paging, load more stays off and the footer always shows under a non-empty
            // list.
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSchemeList(List<SchemeBean> schemes) {

    }

    @Override
    public void onSchemeList(String listId, List<SchemeBean> schemes) {

    }

    @Override
    public void onExpertInfo(ExpertBean expertBean) {

    }

    /**
     * Only ends the refresh animation; the list keeps its rows.
     */
    @Override
    public void onFailure(int code) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(int code) {

    }

}
