/*
 * Top-level competition screen with one tab per sport category. On startup it creates the pager
 * and its adapter over the fragments list, then requests the navigation entries for key
 * "awt.nav.event.assort". A non-empty reply is cached as JSON in shared preferences under that
 * key. It is then turned into one CompetitionListFragment per entry, each given the entry's key as
 * sport_fid. refreshTabs refills the list passed to the adapter and notifies it, rather than
 * making a new adapter.
 */
package com.braneno.jinli.event.ui.competition;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CompetitionTabFragment extends BaseFragment implements
        SystemContract.View {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * This stays null until the first non-empty navigation reply, and refreshTabs reads its size.
     */
    private List<NavigationBean> navigationList;
    private SystemPresenter presenter;
    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    private void addTab(Fragment fragment, String sportFid) {
        Bundle b = new Bundle();
        b.putString("sport_fid", sportFid);
        fragment.setArguments(b);
        fragments.add(fragment);
    }

    private void bindViews(View view) {
        tabLayout = view.findViewById(R.id.stl);
        viewPager = view.findViewById(R.id.viewPager);
    }

    private void refreshTabs() {

        // Old pages are dropped first, so titles and pages stay aligned by index.
        fragments.clear();
        String[] sportTitles = new String[navigationList.size()];
        for (int i = 0; i < navigationList.size(); i++) {
            NavigationBean navigationBean = navigationList.get(i);
            sportTitles[i] = navigationBean.getTitle();
            addTab(new CompetitionListFragment(), navigationBean.getKey());
        }
        tabLayout.setViewPager(viewPager, sportTitles);
        // The adapter was created once in initViews, so it is told that the list changed rather
        // than being replaced.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void initViews() {

        presenter = new SystemPresenter(getContext(), this);

        bindViews(rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 为状态栏留出顶部间距
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // The adapter must exist before any reply arrives, because refreshTabs calls
        // notifyDataSetChanged on it.
        pagerAdapter = new FragmentTabAdapter(this.getChildFragmentManager(), fragments, null);
        viewPager.setAdapter(pagerAdapter);

        presenter.getNavigation("awt.nav.event.assort");
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onAdvertList(List<AdvertBean> bean) {

    }

    @Override
    public void onNavigationList(NavigationListBean bean) {
        // A null or empty reply leaves the existing tabs and the cache unchanged; getRows() must
        // be non-null whenever bean is.
        if (bean != null && bean.getRows().size() > 0) {
            navigationList = new ArrayList<NavigationBean>();
            navigationList.clear();
            navigationList.addAll(bean.getRows());
            // The whole reply is stored as JSON under the same key used for the request.
            SharedPreferencesHelper.getInstance().putData("awt.nav.event.assort", new Gson().toJson(bean));
            refreshTabs();
        }
    }
}
