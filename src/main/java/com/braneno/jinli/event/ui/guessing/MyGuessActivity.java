/*
 * Hosts the user's own guess records in a tab strip over a ViewPager, with a single tab showing
 * MyGuessTabFragment created with argument 1.
 */
package com.braneno.jinli.event.ui.guessing;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGuessActivity extends BaseMvpActivity {

    private List<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void findViews() {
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
        findViews();

        fragments.add(MyGuessTabFragment.newInstance(1));

        // The titles array is sized from fragments, so every page added above needs a title set
        // below; with one page, only titles[0] exists.
        String[] titles = new String[fragments.size()];
        titles[0] = "赛前";
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);

        setTitleText("我的竞猜");
    }
}
