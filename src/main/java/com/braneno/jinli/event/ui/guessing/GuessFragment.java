/*
 * Builds the top-level guessing screen: a tab strip over a ViewPager whose tabs come from the
 * server. initViews creates a SystemPresenter and requests the navigation for the key
 * "awt.nav.event.assort". onNavigationList then either builds one NavigationFragment per returned
 * row or switches to the no-network view. Each tab fragment gets its row's key as the "sport_fid"
 * argument, and the fragments list and title array are filled in the same order, so tab i shows
 * page i. Showing or hiding this fragment is broadcast on EventBus as a BettingEvent.
 */
package com.braneno.jinli.event.ui.guessing;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.bus.BettingEvent;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends BaseFragment implements SystemContract.View {

    /**
     * Pages for the pager, rebuilt by setupTabs; index i matches titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private LinearLayout contentLayout, refreshView, networkNullView;

    private SystemPresenter presenter;
    private List<NavigationBean> navigationList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess;
    }

    @Override
    protected void initViews() {
        presenter = new SystemPresenter(getContext(), this);
        initViews(rootView);
        // On API 23 and up, the root view is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        //导航栏
        presenter.getNavigation("awt.nav.event.assort");
    }

    /**
     * Toggles the main content and the no-network placeholder; callers pass opposite values so
     * only one of them shows.
     */
    private void setPanelVisibility(int content, int networkNull) {
        contentLayout.setVisibility(content);
        networkNullView.setVisibility(networkNull);
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.stlGuessMain);
        viewPager = view.findViewById(R.id.vpGuessMain);
        contentLayout = view.findViewById(R.id.llContent);
        refreshView = view.findViewById(R.id.imgRefresh);
        networkNullView = view.findViewById(R.id.viewNetworkNull);
    }

    @Override
    public void onSuccess(int requestType) {

    }

    @Override
    public void onFailure(int requestType) {

    }

    @Override
    public void onNavigationList(NavigationListBean listBean) {
        // A non-empty row list shows the tabs; a null bean or empty rows shows the no-network view
        // instead.
        if (listBean != null && listBean.getRows().size() > 0) {
            setPanelVisibility(View.VISIBLE, View.GONE);
            setupTabs(listBean.getRows());
        } else {
            setPanelVisibility(View.GONE, View.VISIBLE);
        }

    }

    /**
     * Each tab fragment learns which category to load through the "sport_fid" argument, set before
     * it joins the pager.
     */
    private void addTab(NavigationBean information, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_fid", information.getKey());
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    private void setupTabs(List<NavigationBean> bean) {
        // Returning before the clear keeps any existing tabs when the list is empty.
        if (bean.size() == 0) return;
        fragments.clear();

        String[] titles = new String[bean.size()];

        for (int i = 0; i < bean.size(); i++) {
            NavigationBean information = bean.get(i);
            titles[i] = information.getTitle();
            addTab(information, new NavigationFragment());
        }

        // The adapter is built only while the fragment is attached, because
        // getChildFragmentManager needs a host; when detached, the fragments are prepared but not
        // shown.
        if (getActivity() != null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, null);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager, titles);
        }
    }

    @Override
    public void onAdvertList(List<AdvertBean> bean) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Posts BettingEvent(1) when this fragment becomes visible and BettingEvent(0) when it is
        // hidden.
        if (!hidden) {
            EventBus.getDefault().post(new BettingEvent(1));
        } else {
            EventBus.getDefault().post(new BettingEvent(0));
        }
    }
}
