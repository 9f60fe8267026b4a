/*
 * Results screen with one tab per game. initViews reads the game_assort preference and asks the
 * presenter for the game list. onLsGameList builds one EventListFragment2 per game, each given
 * sport_id and sport_fid arguments, plus a leading "全部游戏" tab when there is more than one game.
 * setupIndicator then puts a FragmentTabAdapter over the fragments and titles lists on the
 * ViewPager, gives the MagicIndicator a CommonNavigator backed by TabAdapter, and binds the two
 * together.
 */
package com.braneno.jinli.event.ui2.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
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
import com.dalmenex.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * "赛果"界面
 */
public class EventResultActivity extends BaseMvpActivity implements CompetitionContract.View {

    private LinearLayout backButton;     // 返回按钮
    private MagicIndicator indicator;   // 头部导航
    ViewPager viewPager;       // 横向滑动切换
    private CompetitionPresenter presenter;
    /**
     * Game category read once in initViews and passed to every tab as sport_fid; it must be set
     * before onLsGameList calls addTab.
     */
    private String gameAssort;
    private List<GameTitleBean> games = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, kept in the same order as fragments, so title i names fragment i.
     */
    List<String> titles = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_result;
    }

    @Override
    protected void initViews() {
        presenter = new CompetitionPresenter(this, this);
        bindViews();

        gameAssort = SharedPreferencesHelper.getInstance().getString("game_assort", "10");
        // The reply arrives in onLsGameList, which builds the tabs.
        presenter.getGameList(gameAssort, "1");
    }

    /**
     * 初始化头部导航并与ViewPager绑定
     */
    private void setupIndicator() {
        // 初始化fragment和viewPager
        setupPager();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabAdapter(this));
        indicator.setNavigator(navigator);
        // Forwards page scrolling and selection from the ViewPager to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 初始化fragment和viewPager
     */
    private void setupPager() {
        // The adapter receives the fragments and titles lists built in onLsGameList.
        viewPager.setAdapter(new FragmentTabAdapter(this.getSupportFragmentManager(), fragments, titles));
    }

    /**
     * 绑定点击事件
     */
    private void bindViews() {
        backButton = findViewById(R.id.llBack);
        indicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewPager);

        backButton.setOnClickListener(new ResultBackListener(this));
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans) {

    }

    @Override
    public void onRankList(List<RankBean> rankBeans) {

    }

    @Override
    public void onLsBean(LsEventListBean lsEventListBean) {

    }

    @Override
    public void onTimeList(List<TimeBean> timeBeans) {

    }

    @Override
    public void onLsList(List<LsEventListBean> lsEventListBeans) {

    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameTitleBeans) {
        fragments.clear();
        games.clear();
        // The extra "全部游戏" tab is prepended only for two or more games: 3 games give 4 tabs, and 1
        // game gives 1 tab.
        if (gameTitleBeans != null && gameTitleBeans.size() > 1) {
            GameTitleBean bean = new GameTitleBean();
            bean.setName("全部游戏");
            games.add(bean);
        }
        if (gameTitleBeans != null && gameTitleBeans.size() > 0) {
            LogUtil.debug(gameTitleBeans.toString());
            games.addAll(gameTitleBeans);
        }
        for (int i = 0; i < games.size(); i++) {
            addTab(new EventListFragment2(), games.get(i).get_id());
            titles.add(games.get(i).getName());
        }
        // With exactly one tab the indicator is hidden; an empty or null list leaves zero tabs and
        // a visible indicator.
        if (games.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        setupIndicator();
    }

    /**
     * 添加fragment
     * @param fragment 要添加的页面
     * @param id 游戏ID
     */
    private void addTab(Fragment fragment, String id) {
        // Arguments are attached before the fragment is added, so the fragment has sport_id and
        // sport_fid available once it is created.
        Bundle bundle = new Bundle();
        bundle.putString("sport_id", id);
        bundle.putString("sport_fid", gameAssort);
        fragment.setArguments(bundle);
        fragments.add(fragment);

    }

    @Override
    public void onLsHomeList(LsEventListDataBean dataBean) {

    }
}
