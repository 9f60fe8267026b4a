/*
 * Shows the popularity expert ranking as a vertical list, filled by the ExpertsPresenter.
 * initViews creates the presenter, binds the views and builds the adapter on the experts list. It
 * then attaches a PopularityRefreshListener and starts the first load. On a pull to refresh, that
 * listener clears the list and calls loadExperts again. onExpertList refills the list in place,
 * and a failure only stops the refresh indicator.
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

public class PopularityExpertsFragment extends BaseFragment implements ExpertsContract.View {
    private ExpertsPresenter presenter;
    /**
     * Shared with PopularityRefreshListener, which clears it before reloading. It is refilled in
     * place and never reassigned, because the adapter was built on it.
     */
    List<ExpertBean> experts;
    ExpertAdapter2 adapter;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg;
    }

    @Override
    protected void initViews() {
        presenter = new ExpertsPresenter(getContext(), this);
        // Views must be bound before the RecyclerView and refresh layout are used below.
        initViews(rootView);
        experts = new ArrayList<>();
        adapter = new ExpertAdapter2(getContext(), experts, R.layout.item_experts_popularity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        refreshLayout.setMaterialRefreshListener(new PopularityRefreshListener(this));
        // The presenter is already set above, which loadExperts needs.
        loadExperts();
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.viewRefresh);
    }


    @Override
    public void onExpertList(String type, List<ExpertBean> experts) {
        // Every result ends the refresh. A null or empty result leaves the list as it is: empty
        // after a pull to refresh, which clears it.
        refreshLayout.finishRefresh();
        if (experts != null && experts.size() > 0) {
            this.experts.clear();
            this.experts.addAll(experts);
            // Turns off pull-up loading, so the whole ranking comes from this one request, and
            // shows the footer layout set in initViews.
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onExpertInfo(ExpertBean expert) {

    }

    @Override
    public void onSchemeList(String expertId, List<SchemeBean> schemes) {

    }

    @Override
    public void onSchemeList(List<SchemeBean> schemes) {

    }

    @Override
    public void onSuccess(int act) {

    }

    @Override
    public void onFailure(int act) {
        // The list is left untouched on failure; only the refresh indicator is closed.
        refreshLayout.finishRefresh();
    }

    /**
     * Asks for ranking list "2". Called once in initViews and again by PopularityRefreshListener
     * on each pull.
     */
    final void loadExperts() {
        presenter.getExpertRankingList("2");
    }
}
