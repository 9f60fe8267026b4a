/*
 * Shows the games of one sport key as a second row of tabs, each game becoming an
 * EventListFragment page under a MagicIndicator title strip. initViews reads "sport_fid" from the
 * arguments set by EventHomeFragment and requests the game list. onLsGameList rebuilds the game,
 * fragment and title lists, then setupIndicator attaches the pager adapter and a new navigator
 * whose TabNavigatorAdapter reads titles. The page listener, the tab click listener and the
 * navigator adapter reach back into the package-visible viewPager and titles. A ValueEvent with
 * value 1 repeats the request and so rebuilds every page.
 */
package com.braneno.jinli.event.ui2.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.ValueEvent;
import com.braneno.jinli.event.adapter.FragmentStateTabAdapter;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;

public class GameTabFragment extends BaseFragment implements CompetitionContract.View {
    private MagicIndicator magicIndicator;
    ViewPager viewPager;

    private FragmentStateTabAdapter pagerAdapter;
    /**
     * gameTitles, fragments and titles are rebuilt together in onLsGameList and stay
     * index-aligned: page i is fragments[i] under titles[i].
     */
    private List<GameTitleBean> gameTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private String sportFid;
    private CompetitionPresenter presenter;

    /**
     * Each page receives its game id as "sport_id" and this fragment's sport key as "sport_fid",
     * the two values EventListFragment.onCreate reads. sportFid must already be set, which
     * initViews does before requesting the game list.
     */
    private void addFragment(Fragment fragment, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_id", id);
        bundle.putString("sport_fid", sportFid);

        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_home_next;
    }

    @Override
    protected void initViews() {
        presenter = new CompetitionPresenter(getContext(), this);

        initViews(rootView);
        pagerAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments, titles);
        // getArguments() is dereferenced directly, so this fragment must be created with
        // arguments, as EventHomeFragment.addFragment does.
        sportFid = getArguments().getString("sport_fid");
        presenter.getGameList(sportFid, "0");
    }

    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.magicIndicator);
        viewPager = view.findViewById(R.id.viewPager);
    }

    private void setupPager() {
        // Without an attached activity the adapter is neither refreshed nor attached to the pager.
        if (getActivity() != null) {
            pagerAdapter.setData(fragments, titles);
            viewPager.setAdapter(pagerAdapter);

            viewPager.addOnPageChangeListener(new EventListPageListener(this));
        }
    }

    private void setupIndicator() {
        // The pager gets its adapter before the navigator and ViewPagerHelper are bound to it.
        setupPager();

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        // The limit equals the page count, so the pager keeps every page alive instead of
        // destroying distant ones.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onLsList(List<LsEventListBean> list) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLsGameList(List<GameTitleBean> list) {
        fragments.clear();
        gameTitles.clear();
        titles.clear();
        // An extra leading title, with only its name set, is added only when there are at least
        // two games: 3 games give 4 tabs and 1 game gives 1 tab. Its page receives whatever
        // get_id() returns for that bean as "sport_id".
        if (list != null && list.size() > 1) {
            GameTitleBean gameTitleBean = new GameTitleBean();
            gameTitleBean.setName("全部游戏");
            gameTitles.add(gameTitleBean);
        }
        if (list != null && list.size() > 0) {
            LogUtil.log(list.toString());
            gameTitles.addAll(list);
        }

        // A null or empty response shows the no-data layout and leaves the lists empty without
        // touching the pager.
        if (gameTitles != null && gameTitles.size() > 0) {
            rootView.findViewById(R.id.llContent).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llNoData).setVisibility(View.GONE);
            for (int i = 0; i < gameTitles.size(); i++) {
                EventListFragment eventListFragment = new EventListFragment();
                addFragment(eventListFragment, gameTitles.get(i).get_id());
                titles.add(gameTitles.get(i).getName());
            }
            setupIndicator();
        } else {
            rootView.findViewById(R.id.llContent).setVisibility(View.GONE);
            rootView.findViewById(R.id.llNoData).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTimeList(List<TimeBean> list) {
    }

    @Override
    public void onIntroBean(IntroBean introBean) {
    }

    @Override
    public void onLsBean(LsEventListBean bean) {
    }

    @Override
    public void onVideoList(List<VideoBean> list) {
    }

    @Override
    public void onRankList(List<RankBean> list) {
    }

    @Override
    public void onLsHomeList(LsEventListDataBean list) {

    }

    @Override
    public void onFailure(int statusCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int statusCode) {
    }

    @Subscribe
    public void onEventGameEvent(ValueEvent event) {
        // Value 1 re-requests the game list with the same arguments as initViews, and onLsGameList
        // then rebuilds every page.
        if (event.getValue() == 1) {// reload the game tabs
            presenter.getGameList(sportFid, "0");
        }
    }
}
