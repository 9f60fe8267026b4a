/*
 * Hosts two account ledger pages, coin first and integral second, in a ViewPager with a
 * MagicIndicator tab strip. initViews runs loadNames, findViews and initPages in that order: the
 * titles need the names, and the pager adapter and indicator binding need the found views.
 * FundTitleAdapter and FundTabClickListener read titles and viewPager directly.
 */
package com.braneno.jinli.event.ui.me;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyAccountFragment extends BaseFragment {
    List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    ViewPager viewPager;

    private String coinName;
    private String integralName;

    private void initPages() {
        // Titles and pages are added in the same order, so tab i is labelled for the page showing
        // fund type i.
        titles.add(coinName);
        titles.add(integralName);
        fragments.add(AccountListFragment.newInstance(0));
        fragments.add(AccountListFragment.newInstance(1));
        // Pages are child fragments of this one, managed through getChildFragmentManager.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    private void loadNames() {
        coinName = UserManager.getInstance().getCoinName();
        integralName = UserManager.getInstance().getIntegralName();
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.WHITE);

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new FundTitleAdapter(this));
        indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with page swipes and selection in the ViewPager.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    protected void initViews() {
        loadNames();
        findViews();
        initPages();
    }

    protected void findViews() {
        viewPager = rootView.findViewById(R.id.viewPager);
        indicator = rootView.findViewById(R.id.magicIndicator);

    }
}
