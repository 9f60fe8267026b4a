/*
 * Builds the home screen's tab pager from a navigation list requested with the key "awt.nav.home".
 * initViews binds the views, pads the content under the status bar on API 23 and later, attaches
 * an empty adapter and then sends the request. onNavigationList either builds the tabs or shows
 * the network-null layout. The fragments and tabTitles lists are kept the same length in page
 * order, and TabPageChangeListener reads tabTitles by page position.
 */
package com.braneno.jinli.event.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseFragment implements SystemContract.View {

    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Page i of the pager is fragments[i] and shows tabTitles[i]; initPager hands these same list
     * instances to the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Left package-visible because TabPageChangeListener reads it by page position.
     */
    List<String> tabTitles = new ArrayList<>();
    private LinearLayout contentLayout, refreshLayout, networkNullLayout;
    private SystemPresenter systemPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        systemPresenter = new SystemPresenter(getContext(), this);
        initViews(rootView);
        // On API 23 and later, the content layout is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        initPager();
        systemPresenter.getNavigation("awt.nav.home");
    }

    /**
     * Each layout is changed only when its visibility differs from the requested value.
     */
    private void setContentVisibility(int contentLayoutVisibility, int networkNullVisibility) {
        if (contentLayout.getVisibility() != contentLayoutVisibility) {
            contentLayout.setVisibility(contentLayoutVisibility);
        }

        if (networkNullLayout.getVisibility() != networkNullVisibility) {
            networkNullLayout.setVisibility(networkNullVisibility);
        }
    }

    /**
     * Each page receives its navigation key under "sportFid" in its arguments.
     */
    private void addTab(Fragment fragment, String navigationKey) {
        Bundle bundle = new Bundle();

        bundle.putString("sportFid", navigationKey);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.xTabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        contentLayout = view.findViewById(R.id.llContent);
        refreshLayout = view.findViewById(R.id.imgRefresh);
        networkNullLayout = view.findViewById(R.id.viewNetworkNull);

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onAdvertList(List<AdvertBean> list) {

    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {
        // A null bean, null rows or zero rows show the network-null layout and leave any existing
        // tabs as they were.
        if ((navigationListBean != null) && (navigationListBean.getRows() != null)
                && (navigationListBean.getRows().size() >= 1)) {
            // Both lists are cleared first so a repeated callback rebuilds the tabs instead of
            // appending duplicates.
            fragments.clear();
            tabTitles.clear();
            setContentVisibility(View.VISIBLE, View.GONE);
            addNavigationTabs(navigationListBean);
        } else {
            setContentVisibility(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int requestType) {

    }

    @Override
    public void onSuccess(int requestType) {

    }

    /**
     * headlines maps to HomeFragment, video to VideoMainFragment and news to NewsFragment. Expert
     * is skipped entirely, and live and any other key add neither a page nor a title.
     */
    private void addNavigationTabs(NavigationListBean navigationListBean) {
        for (int i = 0; i < navigationListBean.getRows().size(); i++) {
            Fragment fragment;
            String key = navigationListBean.getRows().get(i).getKey();

            if ("awt.nav.home.headlines".equals(key)) {
                fragment = new HomeFragment();
                addTab(fragment, key);
            } else if (!"awt.nav.home.live".equals(key)) {
                if ("awt.nav.home.video".equals(key)) {
                    fragment = new VideoMainFragment();
                    addTab(fragment, key);
                } else {
                    // the expert tab gets neither a page nor a title
                    if ("awt.nav.home.expert".equals(key)) {
                        continue;
                    }

                    if ("awt.nav.home.news".equals(key)) {
                        fragment = new NewsFragment();
                        addTab(fragment, key);
                    }
                }
            }
            // A title is added only when this row added a page, which keeps both lists the same
            // length. Example: rows headlines, live, video give two pages and two titles.
            if (fragments.size() > tabTitles.size()) {
                tabTitles.add(navigationListBean.getRows().get(i).getTitle());
            }
        }

        pagerAdapter.setData(fragments, tabTitles);
        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the tab count, so every page stays alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());
    }

    private void initPager() {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(fragments, tabTitles);
    }
}
