/*
 * Builds one tab per game inside a sport category. On startup it reads the sport_fid argument and
 * asks the presenter for the game list. The reply becomes a leading '全部' tab plus one tab per
 * game, each a CompetitionListFragment2 given sport_id and sport_fid. On failure only the '全部' tab
 * is built. The fragments list and the titles array are rebuilt together, so index i of each names
 * the same tab.
 */
package com.braneno.jinli.event.ui.competition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;

import java.util.ArrayList;
import java.util.List;

public class CompetitionListFragment extends BaseFragment implements
        CompetitionContract.View {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CompetitionPresenter presenter;
    /**
     * Pages shown by the pager; entry i pairs with titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<GameTitleBean> gameTitles = new ArrayList<>();
    private String[] titles;
    /**
     * Parent sport category id, copied into every tab's arguments.
     */
    private String sportFid;

    private void addTab(Fragment fragment, String gameId) {

        // The arguments must be set before the fragment is attached. For '全部', gameId comes from a
        // bean that only had its name set.
        Bundle b = new Bundle();
        b.putString("sport_id", gameId);
        b.putString("sport_fid", sportFid);
        fragment.setArguments(b);
        fragments.add(fragment);
    }

    private void bindViews(View view) {

        tabLayout = view.findViewById(R.id.tabCompetition);
        viewPager = view.findViewById(R.id.vpCompetition);
    }

    private void refreshTabs() {

        // A reply can arrive after the fragment has left its activity; in that case no adapter is
        // set.
        if (null != getActivity()) {
            // A new adapter over the rebuilt list is made each time, so the pager shows the
            // current pages.
            viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, null));
            tabLayout.setViewPager(viewPager, titles);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_competition_next;
    }

    @Override
    protected void initViews() {

        presenter = new CompetitionPresenter(getContext(), this);

        // getArguments() must be non-null here; CompetitionTabFragment's addTab supplies a Bundle
        // carrying sport_fid.
        sportFid = getArguments().getString("sport_fid");
        bindViews(rootView);
        presenter.getGameList(sportFid, "0");
    }

    @Override
    public void onLsGameList(List<GameTitleBean> list) {

        // Clearing first keeps repeated replies from appending duplicate tabs.
        fragments.clear();
        gameTitles.clear();
        GameTitleBean allTitle = new GameTitleBean();
        allTitle.setName("全部");
        gameTitles.add(allTitle);

        // A null or empty list still leaves the '全部' tab, so the pager always has at least one
        // page.
        if (list != null && list.size() > 0) {
            LogUtil.debug(list.toString());
            gameTitles.addAll(list);
        }

        // The array is sized after '全部' is added; for example, 3 games give 4 titles, with '全部' at
        // index 0.
        titles = new String[gameTitles.size()];
        for (int i = 0; i < gameTitles.size(); i++) {
            addTab(new CompetitionListFragment2(), gameTitles.get(i).get_id());
            titles[i] = gameTitles.get(i).getName();
        }

        // With only the '全部' tab the strip has nothing to choose between, so it is hidden.
        if (gameTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        refreshTabs();
    }

    @Override
    public void onLsHomeList(LsEventListDataBean bean) {

    }

    @Override
    public void onLsList(List<LsEventListBean> bean) {

    }

    @Override
    public void onLsBean(LsEventListBean bean) {

    }

    @Override
    public void onRankList(List<RankBean> bean) {

    }

    @Override
    public void onFailure(int code) {

        // This is the same rebuild as an empty reply, but the strip's visibility is left as it
        // was.
        fragments.clear();
        gameTitles.clear();
        GameTitleBean allTitle = new GameTitleBean();
        allTitle.setName("全部");
        gameTitles.add(allTitle);
        titles = new String[gameTitles.size()];
        for (int i = 0; i < gameTitles.size(); i++) {
            addTab(new CompetitionListFragment2(), gameTitles.get(i).get_id());
            titles[i] = gameTitles.get(i).getName();
        }
        refreshTabs();
    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onIntroBean(IntroBean bean) {

    }

    @Override
    public void onTimeList(List<TimeBean> bean) {

    }

    @Override
    public void onVideoList(List<VideoBean> bean) {

    }
}
