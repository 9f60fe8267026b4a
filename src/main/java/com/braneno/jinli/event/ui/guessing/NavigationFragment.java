/*
 * Shows a sliding tab bar with one page per row of a navigation list. The list comes from the
 * cached preference entry when that parses to a non-empty list, and otherwise from a
 * SystemPresenter request. Both paths end in onNavigationList, which rebuilds fragments and
 * titles, and setupPager then attaches them to the ViewPager and SlidingTabLayout. tabLayout,
 * navigationBeans and selectedIndex are package-visible so NavTabSelectListener can read row keys
 * and record the chosen tab. A CodeEvent received through the event bus switches the current tab.
 */
package com.braneno.jinli.event.ui.guessing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.bus.CodeEvent;
import com.braneno.jinli.event.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalmenex.kit.PreferencesUtil;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.ListUtils;
import com.pelrania.myutils.LogUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one tab per row of the "awt.nav.event.support" navigation list. The ranking key gets a
 * RankingFragment and every other key gets a GuessListFragment.
 */
public class NavigationFragment extends BaseFragment implements SystemContract.View {
    SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SystemPresenter presenter;
    /**
     * Cleared and refilled on every onNavigationList call.
     */
    private List<Fragment> fragments = new ArrayList();
    private String[] titles;
    private String sportFid;
    /**
     * Set by NavTabSelectListener to the position of the last chosen tab that is not the ranking
     * tab.
     */
    int selectedIndex;
    boolean rankingSelected;
    List<NavigationBean> navigationBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_next;
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onFailure(int code) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Forwarded to every child page by addFragment, and stays null without arguments.
            this.sportFid = getArguments().getString("sport_fid");
        }
    }
    /**
     * Each child gets the parent's sport_fid plus its own navigation key under sport_fid_2.
     */
    private void addFragment(Fragment fragment, String navigationKey) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_fid", this.sportFid);
        bundle.putString("sport_fid_2", navigationKey);
        fragment.setArguments(bundle);
        this.fragments.add(fragment);
    }

    @Override
    protected void initViews() {
        // Created first because the fallback request at the end of this method needs it.
        presenter = new SystemPresenter(getContext(), this);
        bindViews(this.rootView);
        if (!TextUtils.isEmpty(String.valueOf(PreferencesUtil.getData("awt.nav.event.support", "")))) {
            LogUtil.debug("缓存数据:" + PreferencesUtil.getData("awt.nav.event.support", "").toString());
            NavigationListBean listNavigationListBean = ListUtils.getListNavigationListBean(String.valueOf(PreferencesUtil.getData("awt.nav.event.support", "")));
            // The cache is used only when it parses to a list with at least one row; otherwise the
            // navigation is requested through the presenter.
            if (listNavigationListBean != null && listNavigationListBean.getRows().size() > 0) {
                onNavigationList(listNavigationListBean);
                // Returning here skips the presenter request.
                return;
            }
        }
        presenter.getNavigation("awt.nav.event.support");
    }

    private void bindViews(View view) {
        this.tabLayout = view.findViewById(R.id.stl);
        this.viewPager = view.findViewById(R.id.viewPager);
        // Both listeners are registered before any adapter is set, so the first selections are
        // already observed.
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        this.tabLayout.setOnTabSelectListener(new NavTabSelectListener(this));
    }

    private void setupPager() {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) {
            this.viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), this.fragments, (List) null));
            // titles and fragments are filled in the same loop, so each page has exactly one
            // title.
            this.tabLayout.setViewPager(this.viewPager, this.titles);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onGuessFragmentEvent(CodeEvent codeEvent) {
        // The event's code is used directly as a tab index, so it must be below the tab count.
        tabLayout.setCurrentTab(codeEvent.getCode());
    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {
        // Clearing first keeps a second navigation list from adding duplicate pages.
        this.fragments.clear();
        this.navigationBeans = navigationListBean.getRows();
        // The titles array is sized from the rows, so it matches navigationBeans one-to-one.
        this.titles = new String[navigationListBean.getRows().size()];
        for (int i = 0; i < this.navigationBeans.size(); i++) {
            NavigationBean navigationBean = this.navigationBeans.get(i);
            this.titles[i] = navigationBean.getTitle();
            LogUtil.debug("key:" + navigationBean.getKey());
            Fragment fragment = "awt.nav.event.support.ranking".equals(navigationBean.getKey()) ? new RankingFragment() : new GuessListFragment();
            addFragment(fragment, navigationBean.getKey());
        }
        setupPager();
    }

    @Override
    public void onAdvertList(List<AdvertBean> list) {
    }
}
