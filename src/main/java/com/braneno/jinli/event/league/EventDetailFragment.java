/*
 * Shows the match schedule of one special, split by stage group and by start time. initViews binds
 * views, reads special_id and calls loadGroups. onGroupList reverses the groups, picks a starting
 * index, updates the label and arrows and starts a refresh. The refresh handler clears timeList
 * and calls loadEvents, and onSaiChengListBean rebuilds the time buckets. currentIndex is shared
 * state changed by the arrows, by ConfirmClickListener and by onGroupList, and updateCurrentGroup
 * must follow each change.
 */
package com.braneno.jinli.event.league;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.league.adapter.SaiChengListAdapter;
import com.braneno.jinli.event.utils.dialog2.WheelSelectorDialog;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.bean.SaiChengListBean;
import com.dalmenex.mvp.contract.AnalyzeContract;
import com.dalmenex.mvp.presenter.AnalyzePresenter;
import com.pelrania.myutils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventDetailFragment extends BaseFragment implements AnalyzeContract.View, View.OnClickListener {
    private LinearLayout groupLayout;
    private LinearLayout prevGroupLayout;
    private TextView groupNameView;
    private LinearLayout nextGroupLayout;
    private RecyclerView eventRecycler;
    private MaterialRefreshLayout refreshLayout;
    private AnalyzePresenter presenter;
    private List<GroupBean> groups = new ArrayList<>();
    /**
     * stage, stageName and groupId mirror the group at currentIndex and are set only in
     * updateCurrentGroup. specialId selects whose groups and events are requested.
     */
    String stage,stageName,groupId,specialId;
    /**
     * Backing list of the adapter: one header per formatted start time, each holding its matches.
     */
    List<SaiChengListBean> timeList = new ArrayList<>();
    SaiChengListAdapter adapter;
    /**
     * Scratch buffer for the matches of one header; it is emptied after each header.
     */
    private List<SaiChengBean> tempList = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    /**
     * Index into groups after reversal, so 0 is the last group the server sent.
     */
    int currentIndex = 0;

    private void bindViews(View view) {
        prevGroupLayout = view.findViewById(R.id.llSYL);
        groupNameView = view.findViewById(R.id.tvGroupName);
        groupLayout = view.findViewById(R.id.llGroup);
        nextGroupLayout = view.findViewById(R.id.llXYL);
        eventRecycler = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        prevGroupLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        nextGroupLayout.setOnClickListener(this);
        setupRecycler();
    }

    /**
     * The id travels in the arguments so initViews can read it back, including when the platform
     * recreates the fragment.
     */
    public static EventDetailFragment newInstance(String specialId){
        EventDetailFragment f = new EventDetailFragment();
        Bundle bd = new Bundle();
        bd.putString("special_id",specialId);
        f.setArguments(bd);
        return f;
    }

    private void setupRecycler() {
        eventRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaiChengListAdapter(getContext(), timeList, R.layout.item_data_event_i);
        eventRecycler.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        adapter.setFooterLayout(R.layout.list_no_more_data_item);
        // Only pull-to-refresh is enabled, and GroupRefreshHandler turns it into a
        // clear-and-reload.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new GroupRefreshHandler(this));
    }

    /**
     * Used by SpecialSelectHandler before loadGroups; the new id is read when the next request is
     * built.
     */
    public void setSpecialId(String specialId){
        this.specialId = specialId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_event;
    }

    @Override
    protected void initViews() {
        bindViews(rootView);
        presenter = new AnalyzePresenter(getContext(), this);
        // When arguments exist, their id replaces any value set earlier through setSpecialId.
        if(getArguments()!=null){
            specialId = getArguments().getString("special_id");
        }
        loadGroups();
    }

    public void loadGroups(){
        // The presenter is null until initViews, so loadGroups and loadEvents called earlier do
        // nothing.
        if(presenter!=null) {
            presenter.getDataGroup(specialId);
        }
    }

    public void loadEvents(){
        if(presenter!=null){
            presenter.getDataEvent(specialId,stageName,groupId);
        }
    }

    public void updateCurrentGroup(){
        // Needs a non-empty groups list and 0 <= currentIndex < size, otherwise get throws. The
        // label shows stage, while stageName is what loadEvents sends.
        stage = groups.get(currentIndex).getStage();
        stageName = groups.get(currentIndex).getName();
        groupId = groups.get(currentIndex).get_id();
        groupNameView.setText(stage);
    }

    public void refreshUi(){
        // A null refreshLayout means the views are not bound yet, so nothing happens. With a
        // single group, both arrows end up hidden.
        if(refreshLayout!=null){
            updateCurrentGroup();
            prevGroupLayout.setVisibility(View.VISIBLE);
            nextGroupLayout.setVisibility(View.VISIBLE);
            if(currentIndex == 0){
                prevGroupLayout.setVisibility(View.INVISIBLE);
            }
            if(currentIndex == groups.size() -1){
                nextGroupLayout.setVisibility(View.INVISIBLE);
            }
            // Loading events for the newly chosen group goes through the refresh layout's
            // listener, GroupRefreshHandler.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This branch has no lower-bound check; it relies on the previous arrow being hidden
            // at index 0.
            case R.id.llSYL:
                currentIndex--;
                updateCurrentGroup();
                refreshLayout.startRefresh();
                nextGroupLayout.setVisibility(View.VISIBLE);
                if(currentIndex == 0){
                    prevGroupLayout.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.llXYL:
                // At the last index the click is ignored, so currentIndex never passes
                // groups.size() - 1.
                if (currentIndex >= groups.size() - 1) {
                    break;
                }
                currentIndex++;
                updateCurrentGroup();
                refreshLayout.startRefresh();
                prevGroupLayout.setVisibility(View.VISIBLE);
                if(currentIndex == groups.size() - 1){
                    nextGroupLayout.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.llGroup:
                // The wheel lists groupNames, which share the order of groups, so a wheel position
                // is a group index. It opens at currentIndex, and confirm is handled by
                // ConfirmClickListener.
                WheelSelectorDialog dialog = new WheelSelectorDialog(getContext());
                dialog.show();
                //设置item数据
                dialog.getWheelView().setData(groupNames);
                dialog.getWheelView().setSelectedItemPosition(currentIndex);
                dialog.getEnterText().setOnClickListener(new ConfirmClickListener(this,dialog));
                break;
        }
    }

    @Override
    public void onFractionList(List<FractionBean> list) {

    }

    @Override
    public void onLeagueList(List<LeagueListBean> list) {

    }

    @Override
    public void onGroupList(List<GroupBean> list) {
        // A null or empty list changes nothing, and the previous groups stay.
        if(list!=null && list.size()>0){
            groupNames.clear();
            groups.clear();
            groups.addAll(list);
            // After reversal the default is the second-to-last entry. Example: the server sends
            // [A,B,C], reversal gives [C,B,A], and index 1 selects B. With one group the index is
            // 0.
            Collections.reverse(groups);
            if(groups.size()>1) {
                currentIndex = groups.size() -2;
            } else {
                currentIndex = 0;
            }
            updateCurrentGroup();
            nextGroupLayout.setVisibility(View.VISIBLE);
            prevGroupLayout.setVisibility(View.VISIBLE);
            if(currentIndex == 0){
                prevGroupLayout.setVisibility(View.INVISIBLE);
            }
            if(currentIndex == groups.size() -1){
                nextGroupLayout.setVisibility(View.INVISIBLE);
            }
            // Names are rebuilt after reversal so that the wheel order matches groups.
            for (GroupBean bean:groups) {
                groupNames.add(bean.getStage());
            }
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onSaiChengListBean(List<SaiChengBean> list) {
        // A null or empty list changes nothing, the refresh indicator included. New headers are
        // appended to timeList, which GroupRefreshHandler clears before each load.
        if(list!=null && list.size()>0){
            refreshLayout.finishRefresh();
            // The first pass adds a header only when an item's formatted time differs from the
            // previous item's. Example: times X, X, Y, X give the headers X, Y, X.
            for (int i = 0; i < list.size(); i++) {
                SaiChengBean bean = list.get(i);
                String timestr = TimeUtils.formatTime(bean.getBegin_time()+"",true);
                if(i>0) {
                    String lastTimeStr = TimeUtils.formatTime(list.get(i - 1).getBegin_time() + "",true);
                    if (timestr.equals(lastTimeStr)) {
                        continue;
                    }
                }
                SaiChengListBean timeBean = new SaiChengListBean();
                timeBean.setTime(timestr);
                // The header keeps the raw begin time of the first match in its run.
                timeBean.setTimeLong(bean.getBegin_time());
                timeList.add(timeBean);
            }
            // The second pass gives each header every match with an equal formatted time. In the
            // X, Y, X example, both X headers receive all three X matches.
            for (SaiChengListBean time:timeList) {
                for (SaiChengBean bean:list){
                    String timestr = TimeUtils.formatTime(bean.getBegin_time()+"",true);
                    if(time.getTime().equals(timestr)){
                        tempList.add(bean);
                    }
                }
                time.getList().addAll(tempList);
                tempList.clear();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(int t) {
    }

    @Override
    public void onFailure(int t) {
        // On failure the list is emptied and the spinner stopped, leaving the adapter with no
        // items to show.
        refreshLayout.finishRefresh();
        timeList.clear();
        adapter.notifyDataSetChanged();
    }

}
