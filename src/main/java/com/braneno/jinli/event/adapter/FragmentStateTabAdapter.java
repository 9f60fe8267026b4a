/*
 * Pager adapter that serves fragments and tab titles from two parallel lists. setData swaps the
 * list references, while updateData refills the existing lists. Every change ends in
 * notifyDataSetChanged, and POSITION_NONE for every item makes the pager rebuild its pages after
 * each change.
 */
package com.braneno.jinli.event.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 模块名称：FragmentStateTab适配器
 */
public class FragmentStateTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentStateTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentStateTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 更新数据集
     */
    public void updateData(List<Fragment> fragments, List<String> titles) {
        // Lists are refilled only when they already exist. After the one-argument constructor both
        // fields are null, so this call only sends the notification; setData must be used instead.
        if (this.fragments != null) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        if (this.titles != null) {
            this.titles.clear();
            this.titles.addAll(titles);
        }

        notifyDataSetChanged();
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The null case is not reached through getCount, which reports 0 when there is no fragment
        // list.
        return this.fragments == null ? null : this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The same position indexes titles and fragments, so titles needs at least as many entries
        // as fragments.
        return this.titles == null ? "" : titles.get(position);
    }

}
