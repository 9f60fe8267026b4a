/*
 * Shows a competition's videos in a pull-to-refresh list and plays the one the user picks.
 * onCreate reads competitionId from the arguments, and initViews builds the presenter, binds the
 * refresh layout and list, then starts a refresh. loadVideos asks the presenter for that
 * competition's videos, and onVideoList replaces the shared videoList and redraws. Taps arrive in
 * onSpecialSelected: type 2 items open a separate activity, while other items are posted on
 * EventBus and flagged as playing. selectedIndex and the play and stopAnimation flags on each
 * VideoBean are the state that markPlaying, markAnimating and clearPlaying rewrite before each
 * redraw.
 */
package com.braneno.jinli.event.ui.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.VideoAdapter;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui.x5.X5GuessLiveActivity;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompetitionVideoFragment extends BaseFragment implements SpecialSelectCallback, CompetitionContract.View {

    /**
     * Position of the last item posted for inline play; markPlaying and markAnimating index
     * videoList with it.
     */
    private int selectedIndex;
    /**
     * Reset on each new list, so selecting the same position again after a reload is posted again.
     */
    private boolean hasSelection;
    /**
     * The same list instance is handed to VideoAdapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<VideoBean> videoList;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private VideoAdapter adapter;
    private CompetitionPresenter presenter;
    private String competitionId;

    @Override
    public void onSpecialSelected(Integer groupIndex, Integer childIndex) {
        // With an empty list there is nothing to select, for instance before the first load
        // returns.
        if (videoList.size() == 0) return;
        // type 2 opens the video page, other items are played inline
        if (2 == videoList.get(groupIndex).getType()) {
            openVideo(groupIndex);
        } else {
            // A repeat tap on the item already playing is ignored: with index 3 selected, tapping
            // 3 again returns here, while tapping 4 posts item 4.
            if (hasSelection && selectedIndex == groupIndex) return;
            selectedIndex = groupIndex;
            hasSelection = true;
            // Subscribers of the default EventBus receive the VideoBean itself.
            EventBus.getDefault().post(videoList.get(selectedIndex));

            markPlaying();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews() {
        // The presenter is created before the refresh starts, so loadVideos has a presenter to
        // call.
        presenter = new CompetitionPresenter(getContext(), this);

        initViews(rootView);
        // initList needs the views found above, because it attaches the adapter to recyclerView
        // and starts refreshLayout.
        initList();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refresh);
        // Pull-to-refresh is handled by FragmentRefreshListener, which is given this fragment.
        refreshLayout.setMaterialRefreshListener(new FragmentRefreshListener(this));
    }

    /**
     * Starts X5GuessLiveActivity with the item's video URL and title as the "url" and "title"
     * extras.
     */
    private void openVideo(int position) {
        Intent intent = new Intent(getActivity(), X5GuessLiveActivity.class);
        intent.putExtra("url", videoList.get(position).getVideo_url());
        intent.putExtra("title", videoList.get(position).getTitle());
        startActivity(intent);
    }

    /**
     * Requests the video list for competitionId, and the answer comes back through onVideoList.
     * competitionId is null when the fragment had no arguments.
     */
    final void loadVideos() {
        presenter.getVideoList(competitionId);
    }

    private void initList() {
        videoList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the videoList reference and renders guess_video_item rows; the empty
        // layout set below covers the case with no items.
        adapter = new VideoAdapter(getContext(), videoList, R.layout.guess_video_item);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        // Item selections come back to onSpecialSelected.
        adapter.setVideoListener(this);
        // Runs last, so the adapter and the list exist before any result arrives.
        refreshLayout.startRefresh();
    }

    /**
     * The remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onSuccess(int requestType) {

    }

    @Override
    public void onFailure(int requestType) {

    }

    @Override
    public void onRankList(List<RankBean> rankList) {

    }

    @Override
    public void onLsBean(LsEventListBean bean) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoList) {
        // Ends the refresh animation whether or not any videos came back.
        refreshLayout.finishRefresh();
        hasSelection = false;
        // Clearing before the fill means a null or empty response leaves the screen with no items.
        this.videoList.clear();
        if (videoList != null && videoList.size() > 0) {
            this.videoList.addAll(videoList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTimeList(List<TimeBean> timeList) {

    }

    @Override
    public void onLsList(List<LsEventListBean> gameList) {

    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameList) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean bean) {

    }

    @Override
    public void onIntroBean(IntroBean bean) {

    }

    /**
     * Clears both flags on every item, then sets play only at selectedIndex, so exactly one row is
     * marked playing.
     */
    public void markPlaying() {
        if (videoList != null && videoList.size() > 0) {
            for (VideoBean info : videoList) {
                info.setPlay(false);
                info.setStopAnimation(false);
            }

            videoList.get(selectedIndex).setPlay(true);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears only the play flags; stopAnimation values stay as they are.
     */
    public void clearPlaying() {
        if (videoList != null && videoList.size() > 0) {
            for (VideoBean info : videoList) {
                info.setPlay(false);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of markPlaying: every item loses both flags, and only the item at selectedIndex gets
     * stopAnimation set.
     */
    public void markAnimating() {
        if (videoList != null && videoList.size() > 0) {

            for (VideoBean info : videoList) {
                info.setStopAnimation(false);
                info.setPlay(false);
            }

            videoList.get(selectedIndex).setStopAnimation(true);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // competitionId comes from the "competitionId" argument; without arguments it stays null.
        if (getArguments() != null) {
            competitionId = getArguments().getString("competitionId");
        }
    }
}
