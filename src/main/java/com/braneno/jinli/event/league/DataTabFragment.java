/*
 * Builds one tab per league. initViews creates the presenter, binds the views and requests the
 * league list. onLeagueList turns every LeagueBean of every LeagueListBean into a LeagueFragment
 * with arguments and a title, then wires the pager, the MagicIndicator navigator and the page
 * tracker. fragments and titles are parallel lists with shared indices, read by
 * FragmentTabAdapter, TabNavigatorAdapter and PageTabTracker. The other view callbacks do nothing.
 */
package com.braneno.jinli.event.league;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.contract.AnalyzeContract;
import com.dalmenex.mvp.presenter.AnalyzePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DataTabFragment extends BaseFragment implements AnalyzeContract.View {
    private MagicIndicator indicator;
    /**
     * Package-visible so TabClickListener can switch pages through it.
     */
    ViewPager viewPager;
    private AnalyzePresenter presenter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Package-visible so TabNavigatorAdapter and PageTabTracker can read tab names by position;
     * its order must match fragments.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Passes the league bean under "bean" and the parent id under "assort" as fragment arguments.
     * The caller adds the matching title right after, so both lists stay index-aligned.
     */
    private void addTab(Fragment fragment, String assort, LeagueBean bean){
        Bundle bd = new Bundle();
        bd.putSerializable("bean",bean);
        bd.putString("assort",assort);
        fragment.setArguments(bd);
        fragments.add(fragment);
    }

    private void bindViews(View v) {
        indicator = v.findViewById(R.id.magicIndicator);
        viewPager = v.findViewById(R.id.viewPager);
    }

    private void setupPager() {
        // When the fragment is detached, getActivity is null and no adapter is set, but
        // setupIndicator still goes on to bind the indicator.
        if (getActivity()==null){
            return;
        }
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new PageTabTracker(this));
    }

    private void setupIndicator() {
        // The pager must have its adapter before ViewPagerHelper binds the indicator to it.
        setupPager();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabNavigatorAdapter(this));
        indicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
        // A limit equal to the tab count keeps every created page alive. With 5 tabs, any position
        // reaches the other 4.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initViews() {
        presenter = new AnalyzePresenter(getContext(), this);
        bindViews(rootView);
        presenter.getDataLeague(null);
    }

    @Override
    public void onFractionList(List<FractionBean> list) {

    }

    @Override
    public void onGroupList(List<GroupBean> list) {

    }

    @Override
    public void onLeagueList(List<LeagueListBean> list) {
        // Tabs are appended in the order the server sends them. Neither list is cleared here, so
        // each call adds further tabs after the existing ones.
        for (LeagueListBean bean:list){
            for (LeagueBean l:bean.getLeague()) {
                addTab(new LeagueFragment(),bean.get_id(),l);//添加tabfragment
                titles.add(l.getName());//添加tab
            }
        }
        setupIndicator();
    }

    @Override
    public void onSaiChengListBean(List<SaiChengBean> list) {

    }

    @Override
    public void onSuccess(int t) {

    }

    @Override
    public void onFailure(int t) {

    }


}
