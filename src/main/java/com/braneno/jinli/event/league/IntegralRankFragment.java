/*
 * Shows the points ranking of one special. initViews creates the presenter, binds the views with a
 * refresh listener, sets the adapter over rankList, reads special_id and calls loadRank.
 * RankRefreshListener clears the list and calls loadRank, and onFractionList replaces the list
 * contents. startRefresh lets SpecialSelectHandler reload after setSpecialId, and only
 * onFractionList among the view callbacks does anything.
 */
package com.braneno.jinli.event.league;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.league.adapter.FractionAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.contract.AnalyzeContract;
import com.dalmenex.mvp.presenter.AnalyzePresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankFragment extends BaseFragment implements AnalyzeContract.View  {
    private RecyclerView rankRecycler;
    private MaterialRefreshLayout refreshLayout;
    private AnalyzePresenter presenter;
    /**
     * rankAdapter and rankList are package-visible so RankRefreshListener can clear and redraw
     * them.
     */
    FractionAdapter rankAdapter;
    String specialId;
    List<FractionBean> rankList = new ArrayList<>();

    private void bindViews(View v){
        rankRecycler = v.findViewById(R.id.recyclerView);
        refreshLayout = v.findViewById(R.id.refreshView);
        // Load-more is off, so the only reload path is pull-to-refresh.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new RankRefreshListener(this));
    }

    public static IntegralRankFragment newInstance(String specialId){
        IntegralRankFragment f = new IntegralRankFragment();
        Bundle bd = new Bundle();
        bd.putString("special_id",specialId);
        f.setArguments(bd);
        return f;
    }
    public void setSpecialId(String specialId){
        this.specialId = specialId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_integral_rank;
    }

    @Override
    protected void initViews() {
        // The presenter is created first because loadRank, at the end of this method, needs it.
        presenter = new AnalyzePresenter(getContext(), this);
        bindViews(rootView);
        rankRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter = new FractionAdapter(getContext(),rankList,R.layout.item_jifenbang_i);
        rankRecycler.setAdapter(rankAdapter);
        // When arguments exist, their id replaces any value set earlier through setSpecialId.
        if(getArguments()!=null){
            specialId = getArguments().getString("special_id");
        }
        loadRank();
    }

    public void loadRank(){
        // Before initViews the presenter is null, so the call is ignored.
        if(presenter!=null) {
            presenter.getDataFraction(specialId);
        }
    }

    public void startRefresh(){
        // Does nothing while views are unbound. Once bound, the refresh listener performs the
        // actual reload.
        if(refreshLayout!=null){
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void onFractionList(List<FractionBean> list) {
        // Replaces the whole list rather than appending. A null list makes addAll throw
        // NullPointerException.
        refreshLayout.finishRefresh();
        rankList.clear();
        rankList.addAll(list);
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupList(List<GroupBean> list) {

    }

    @Override
    public void onLeagueList(List<LeagueListBean> list) {

    }

    @Override
    public void onSuccess(int t) {

    }

    @Override
    public void onFailure(int t) {

    }
    @Override
    public void onSaiChengListBean(List<SaiChengBean> list) {

    }
}
