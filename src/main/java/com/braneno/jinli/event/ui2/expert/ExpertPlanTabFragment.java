/*
 * Top-level tab screen for expert plans. On start it binds an empty pager to the tab layout and
 * requests the navigation entries for the scheme category. When the reply arrives it creates one
 * CompetitionFragment per entry and passes the entry key as that page's sport id. The fragment and
 * title lists go to the adapter once; loadTabs then refills them in place and hands them back. On
 * Android M and later the root view is padded by the status bar height.
 */
package com.braneno.jinli.event.ui2.expert;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ExpertPlanTabFragment extends BaseFragment implements SystemContract.View {

    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private SystemPresenter presenter;
    private List<NavigationBean> navigationBeans;

    public ExpertPlanTabFragment() {
        // Required empty public constructor
    }

    /**
     * 绑定控件
     */
    private void bindViews(View view){
        tabLayout = view.findViewById(R.id.xTabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    /**
     * Each CompetitionFragment gets the navigation key as its sport_fid argument.
     */
    private void addFragment(Fragment fragment, String sport_fid) {
        Bundle bundle = new Bundle();
        bundle.putString("sport_fid", sport_fid);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Clears and refills the same lists the adapter already holds, then hands them back so the
     * pager redraws. Tabs and pages follow the navigation entries in order, one of each per entry.
     */
    private void loadTabs(){
        fragments.clear();
        titles.clear();
        for (int i = 0; i < navigationBeans.size(); i++){
            NavigationBean navigationBean = navigationBeans.get(i);
            titles.add(navigationBean.getTitle());
            addFragment(new CompetitionFragment(), navigationBean.getKey());
        }
        //更新pager
        pagerAdapter.setData(fragments, titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experts_plan2;
    }

    @Override
    protected void initViews() {
        presenter = new SystemPresenter(getContext(), this);
        bindViews(rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // The adapter starts with the empty lists and is bound before any navigation arrives.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //获取导航
        presenter.getNavigation("awt.nav.scheme.assort");
    }

    /**
     * A null reply, or one with no rows, leaves the current tabs unchanged. Otherwise the rows
     * replace navigationBeans, the reply is cached as JSON under awt.nav.event.assort, and the
     * tabs are rebuilt.
     */
    @Override
    public void onNavigationList(NavigationListBean bean) {
        if (bean != null && bean.getRows().size() > 0){
            navigationBeans = new ArrayList<>();
            navigationBeans.clear();
            navigationBeans.addAll(bean.getRows());
            SharedPreferencesHelper.getInstance().putData("awt.nav.event.assort", new Gson().toJson(bean));
            loadTabs();
        }
    }


    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onFailure(int requestCode) {
    }

    @Override
    public void onAdvertList(List<AdvertBean> advertBeans) {

    }
}
