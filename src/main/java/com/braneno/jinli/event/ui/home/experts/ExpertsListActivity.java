/*
 * Hosts four expert ranking pages in a ViewPager, with a tab strip above it. initTabs adds titles
 * and fragments in the same order, so title i labels page i. It then sets the pager adapter, binds
 * the indicator and opens the page named by the "index" intent extra, or page 0 when that extra is
 * absent.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ExpertsListActivity extends BaseMvpActivity {

    /**
     * Package-private so that TabClickListener can switch pages.
     */
    ViewPager viewPager;

    private MagicIndicator indicator;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * ExpertsTabAdapter reads this list for both the tab count and the tab labels.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experts_list;
    }

    private void bindViews() {
        findTitleViews();
        indicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initViews() {
        bindViews();
        setTitleText("专家排行");
        initTabs();
    }


    private void initTabs() {
        titles.add("全部");
        titles.add("命中率榜");
        titles.add("人气榜");
        titles.add("连红榜");
        fragments.add(new ExpertsFragment());
        fragments.add(new HitRateFragment());
        fragments.add(new PopularityExpertsFragment());
        fragments.add(new LianhongExpertsFragment());
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        // Runs only after titles is filled, because the navigator adapter takes its tab count from
        // titles.
        initIndicator();
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        navigator.setScrollPivotX(0.35f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new ExpertsTabAdapter(this));
        indicator.setNavigator(navigator);
        // Binding makes the tab selection follow page swipes; tab taps move the pager the other
        // way through TabClickListener.
        ViewPagerHelper.bind(indicator, viewPager);
    }

}
