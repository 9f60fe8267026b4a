/*
 * Sets up a data home screen with a tab layout bound to a ViewPager that holds one empty Fragment
 * titled "数据". The real content is a DataTabFragment that goes into fragment_container through the
 * child fragment manager. initViews works on the rootView from BaseFragment: it pads it, binds the
 * views, fills the parallel fragments and titles lists, attaches the adapter and then adds the
 * content fragment.
 */
package com.braneno.jinli.event.league;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DataHomeFragment extends BaseFragment {
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void bindViews(View v) {
        tabLayout = v.findViewById(R.id.xTabLayout);
        viewPager = v.findViewById(R.id.viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_home;
    }

    @Override
    protected void initViews() {
        // On API 23 and above the root view gets top padding equal to the status bar height, so
        // content starts below the bar. Below that level no padding is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            rootView.setPadding(0, statusBarHeight, 0, 0);
        }
        bindViews(rootView);
        titles.add("数据");
        fragments.add(new Fragment());
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);

        // Adds the DataTabFragment only when the container is empty, so a second initViews call
        // does not stack another copy.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            DataTabFragment f = new DataTabFragment();
            // commitAllowingStateLoss lets the commit go through even after the host state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, f).show(f).commitAllowingStateLoss();
        }
    }

}
