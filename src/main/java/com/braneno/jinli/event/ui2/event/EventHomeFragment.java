/*
 * Builds the top-level tab screen: a tab strip bound to a pager whose pages are GameTabFragment
 * instances, one per navigation row fetched through SystemPresenter. initViews wires the views and
 * an adapter that shares the still-empty fragments and titles lists, then requests the navigation
 * rows. onNavigationList keeps the rows, caches the response as JSON in SharedPreferences under
 * the key it requested, and loadTabs rebuilds both lists and hands them to the adapter. The header
 * text and two icons open other activities through onClick, which also records analytics events
 * and ignores taps that come too soon after the last accepted one.
 */
package com.braneno.jinli.event.ui2.event;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.utils.LoginChecker;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventHomeFragment extends BaseFragment implements SystemContract.View, View.OnClickListener {
    private XTabLayout tabLayout;
    private TextView resultTab;
    private ImageView gameIcon, filterIcon;
    private ViewPager viewPager;

    /**
     * The adapter shares fragments and titles with this fragment; loadTabs refills both by index,
     * so page i shows titles[i].
     */
    private FragmentTabAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private SystemPresenter presenter;

    /**
     * The value passed in is the navigation key, not a display title; it is stored under
     * "sport_fid", which GameTabFragment reads back to request its game list.
     */
    private void addFragment(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_fid", title);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_home;
    }

    @Override
    protected void initViews() {
        presenter = new SystemPresenter(getContext(), this);

        initViews(rootView);
        // On API 23 and above the root view gets top padding equal to the status bar height; older
        // versions get no extra padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The request goes out only after pagerAdapter exists, because onNavigationList leads to
        // loadTabs, which calls pagerAdapter.setData.
        presenter.getNavigation("awt.nav.event.assort");
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.xTabLayout);
        resultTab = view.findViewById(R.id.tvSaiGuo);
        filterIcon = view.findViewById(R.id.ivFilter);
        gameIcon = view.findViewById(R.id.ivGame);
        viewPager = view.findViewById(R.id.viewPager);

        resultTab.setOnClickListener(this);
        gameIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new NavPageChangeListener(this));
    }

    /**
     * Both lists are cleared and refilled in step, one GameTabFragment and one title per
     * navigation row, so they have the same length when setData receives them.
     */
    private void loadTabs() {
        fragments.clear();
        titles.clear();
        GameTabFragment tabFragment;
        for (int i = 0; i < navigationBeans.size(); i++) {
            NavigationBean navigationBean = navigationBeans.get(i);
            titles.add(navigationBean.getTitle());
            tabFragment = new GameTabFragment();
            addFragment(tabFragment, navigationBean.getKey());
        }
        pagerAdapter.setData(fragments, titles);
    }

    /**
     * -1 marks that no tap has been accepted yet, so the first tap passes the check in onClick.
     */
    private long lastClickTime = -1;
    @Override
    public void onClick(View view) {
        // One window covers all three views: after an accepted tap at t = 10000 ms, a tap at 11500
        // returns here (10000 + 2000 >= 11500), and one at 12001 goes through.
        if (lastClickTime > 0 && lastClickTime + 2000 >= System.currentTimeMillis()) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.tvSaiGuo:
                map = new HashMap<>();
                map.put("tab", "进入赛果");
                MobclickAgent.onEventObject(getContext(), "num_elctricmatch_result", map);
                startActivityDebounced(EventResultActivity.class);
                break;
            case R.id.ivFilter:
                startActivityDebounced(EventFilterActivity.class);
                map = new HashMap<>();
                map.put("tab", "进入赛果");
                MobclickAgent.onEventObject(getContext(), "num_elctricmatch_search", map);
                break;
            case R.id.ivGame:
                // When LoginChecker.requireLogin returns true, the break skips opening the game
                // screen; lastClickTime is already updated, so the 2-second window still applies.
                if (LoginChecker.requireLogin(getContext()))
                    break;
                startActivityDebounced(EventGameActivity.class);
                map = new HashMap<>();
                map.put("tab", "进入游戏筛选");
                MobclickAgent.onEventObject(getContext(), "num_gamescreen_game", map);
                break;
        }
    }

    @Override
    public void onAdvertList(List<AdvertBean> list) {

    }

    List<NavigationBean> navigationBeans;
    @Override
    public void onNavigationList(NavigationListBean bean) {
        // An empty response leaves the current tabs and the cached JSON as they are.
        if (bean != null && bean.getRows().size() > 0) {
            navigationBeans = new ArrayList<>();
            navigationBeans.clear();
            navigationBeans.addAll(bean.getRows());

            // The whole response is stored as JSON under the same key that was passed to
            // getNavigation.
            SharedPreferencesHelper.getInstance().putData("awt.nav.event.assort", new Gson().toJson(bean));

            loadTabs();
        }
    }

    @Override
    public void onFailure(int statusCode) {
    }

    @Override
    public void onSuccess(int statusCode) {
    }
}
