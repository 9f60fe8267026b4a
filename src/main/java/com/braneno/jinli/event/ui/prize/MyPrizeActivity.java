/*
 * Shows two tabs in a ViewPager linked to a SlidingTabLayout: an order fragment titled "订单" and an
 * account fragment titled "账单".
 */
package com.braneno.jinli.event.ui.prize;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.ui.me.MyAccountFragment;
import com.braneno.jinli.event.ui.order.OrderTabsFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品
 */
public class MyPrizeActivity extends BaseMvpActivity {

    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Must run first in initViews, since tabLayout and viewPager are used right after.
     */
    private void bindViews() {
        findTitleViews();
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stl_viewpager_title;
    }

    @Override
    protected void initViews() {
        bindViews();

        fragments.add(new OrderTabsFragment());
        fragments.add(new MyAccountFragment());

        // The titles array is sized from the fragment list but filled by index, so adding a
        // fragment needs a matching title here or that slot stays null.
        String[] stringTitle = new String[fragments.size()];
        stringTitle[0] = "订单";
        stringTitle[1] = "账单";
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager, stringTitle);
    }
}
