/*
 * Hosts four GuessListFragment2 pages for one assort, each with a different status filter, in a
 * ViewPager with a MagicIndicator tab strip. initViews binds the views, builds the pages and their
 * matching titles, and sets the pager adapter. setupIndicator then attaches GuessTabAdapter, which
 * reads titles, and binds the indicator to the pager. TabPageChangeListener2 also reads titles on
 * each page change, so titles and viewPager are package-visible for these helpers.
 */
package com.braneno.jinli.event.ui.guessing;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGuessTabFragment extends BaseFragment {
    private MagicIndicator indicator;
    String[] titles;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_guess_title;
    }

    private void bindViews(View view) {
        this.indicator = view.findViewById(R.id.magicIndicator);
        this.viewPager = view.findViewById(R.id.viewPager);
    }

    /**
     * assort is stored as an argument and read back in initViews.
     */
    public static MyGuessTabFragment newInstance(int assort) {
        MyGuessTabFragment myGuessFragment = new MyGuessTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("assort", assort);
        myGuessFragment.setArguments(bundle);
        return myGuessFragment;
    }

    private void setupIndicator() {
        this.indicator.setBackgroundColor(Color.WHITE);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new GuessTabAdapter(this));
        this.indicator.setNavigator(navigator);
        // Binding keeps the indicator in step with swipes on the pager.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(this.indicator, this.viewPager);
    }

    @Override
    protected void initViews() {
        bindViews(this.rootView);
        Bundle arguments = getArguments();
        // Defaults to assort 1 when no arguments were set.
        int i = 1;
        if (arguments != null) {
            i = getArguments().getInt("assort");
        }
        ArrayList arrayList = new ArrayList();
        // -1 asks the list for orders of every status, and the next three pages filter by status
        // 0, 1 and 2.
        arrayList.add(GuessListFragment2.newInstance(i, -1));
        arrayList.add(GuessListFragment2.newInstance(i, 0));
        arrayList.add(GuessListFragment2.newInstance(i, 1));
        arrayList.add(GuessListFragment2.newInstance(i, 2));
        // Titles must match the pages above in order and count, because tab index, page index and
        // the analytics lookup all share positions.
        this.titles = new String[]{BaseApplication.getAppContext().getString(R.string.guessList_tab1), BaseApplication.getAppContext().getString(R.string.guessList_tab2), BaseApplication.getAppContext().getString(R.string.guessList_tab3), BaseApplication.getAppContext().getString(R.string.guessList_tab4)};
        // The pager adapter gets no title list; the tab strip takes its labels from titles through
        // GuessTabAdapter instead.
        this.viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), arrayList, (List<String>) null));
        // This has to run after titles and the pager adapter are set, because getCount and the
        // binding rely on them.
        setupIndicator();
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener2(this));
    }
}
