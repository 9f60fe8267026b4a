/*
 * Shows one sport's games as swipeable tabs. initViews reads the sport id from the arguments and
 * asks the presenter for the game list. Each reply rebuilds every page from scratch: a fixed
 * recommendation tab comes first, then one scheme-list page per game, and then the pager listener
 * and tab strip are rebuilt. TabIndicatorAdapter, TabClickListener and TabPageListener read titles
 * and viewPager to draw tabs, switch pages and report tab views. An event-bus value of 1 repeats
 * the request.
 */
package com.braneno.jinli.event.ui2.expert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentStateTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.ValueEvent;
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

public class CompetitionFragment extends BaseFragment implements CompetitionContract.View {

    private MagicIndicator indicator;
    /**
     * Package-private so TabClickListener can switch pages directly.
     */
    ViewPager viewPager;
    private CompetitionPresenter presenter;

    private List<GameTitleBean> gameTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels in page order. TabIndicatorAdapter and TabPageListener index into this list, so it
     * must keep the same length and order as fragments.
     */
    List<String> titles = new ArrayList<>();

    private FragmentStateTabAdapter pagerAdapter;

    /**
     * Sport id from this fragment's arguments. It is used for every game-list request and copied
     * into each page's arguments.
     */
    private String fid;

    public CompetitionFragment() {
        // Required empty public constructor
    }

    /**
     * Each page receives its own game id plus the shared sport id. fid must already be set, which
     * initViews does before it makes the request.
     */
    private void addFragment(Fragment fragment, String game) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_id", game);
        bundle.putString("sport_fid", fid);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * 绑定控件
     */
    private void bindViews(View view){
        indicator = view.findViewById(R.id.magicIndicator);
        viewPager = view.findViewById(R.id.viewPager);
    }

    /**
     * Skipped when detached, which leaves the pager without the new data.
     */
    private void setupPages() {
        if (getActivity() != null) {
            pagerAdapter.setData(fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            // A fresh listener is added on each call. setupIndicator clears the old ones first, so
            // analytics fire once per selection.
            viewPager.addOnPageChangeListener(new TabPageListener(this));
        }
    }

    /**
     * Runs after every game-list reply and builds a new navigator, so the tab strip picks up the
     * rebuilt titles.
     */
    private void setupIndicator() {
        //动态更新pager
        viewPager.clearOnPageChangeListeners();
        setupPages();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        navigator.setAdapter(new TabIndicatorAdapter(this));
        indicator.setNavigator(navigator);
        // All pages stay in memory, because the limit equals the page count.
        viewPager.setOffscreenPageLimit(titles.size());
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_home_next;
    }

    /**
     * The adapter is created before the request so onLsGameList finds it. The arguments must be
     * present and carry sport_fid.
     */
    @Override
    protected void initViews() {
        presenter = new CompetitionPresenter(getContext(), this);
        bindViews(rootView);
        pagerAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments, titles);
        fid = getArguments().getString("sport_fid");
        presenter.getGameList(fid, "0");
    }

    @Override
    public void onLsBean(LsEventListBean lsEventListBean) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean lsEventListBean) {

    }

    @Override
    public void onLsList(List<LsEventListBean> lsEventListBeans) {

    }

    @Override
    public void onRankList(List<RankBean> rankBeans) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans) {

    }

    @Override
    public void onTimeList(List<TimeBean> timeBeans) {

    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    /**
     * The fixed recommendation entry comes first. For example, two returned games give three
     * titles: the first is backed by ExpertsPlanFragment and the other two by SchemeListFragment.
     * Null or empty input leaves only the recommendation tab.
     */
    @Override
    public void onLsGameList(List<GameTitleBean> gameTitleBeans) {
        fragments.clear();
        gameTitles.clear();
        titles.clear();
        GameTitleBean temp = new GameTitleBean();
        temp.setName("推荐");
        gameTitles.add(temp);
        if (gameTitleBeans !=  null && gameTitleBeans.size() > 0){
            LogUtil.debug(gameTitleBeans.toString());
            gameTitles.addAll(gameTitleBeans);
        }
        if (gameTitles != null && gameTitles.size() > 0) {
            rootView.findViewById(R.id.llContent).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llNoData).setVisibility(View.GONE);
            for (int i = 0; i < gameTitles.size(); i++){
                addFragment(i==0 ? new ExpertsPlanFragment() : new SchemeListFragment(), gameTitles.get(i).get_id());
                titles.add(gameTitles.get(i).getName());
            }
            // The strip is hidden when only the recommendation tab exists.
            if (gameTitles.size() == 1) indicator.setVisibility(View.GONE); else indicator.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.llContent).setVisibility(View.GONE);
            rootView.findViewById(R.id.llNoData).setVisibility(View.VISIBLE);
        }

        setupIndicator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * A bus value of 1 reloads the game list for the same sport; other values are ignored.
     */
    @Subscribe
    public void onEventGameEvent(ValueEvent event){
        if (event.getValue() == 1) {
            presenter.getGameList(fid, "0");
        }
    }
}
