/*
 * Builds a tabbed video page. initViews creates the presenter, binds the views, attaches a pager
 * adapter over the fragments list and requests the categories. onCategoryList rebuilds the
 * fragments and titles lists in step: an "全部" page comes first, then one VodPlayerFragment per
 * category. It then notifies the adapter and rebuilds the tab indicator bound to the pager. A null
 * category list swaps the content for the network-error view, and the refresh icon requests the
 * categories again.
 */
package com.braneno.jinli.event.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.VideoContract;
import com.dalmenex.mvp.presenter.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * "赛事"视频页
 */

public class VideoMainFragment extends BaseFragment implements View.OnClickListener, RefreshCallback, VideoContract.View {
    private View contentView, networkNullView;//主控件
    ViewPager viewPager;//中间内容控件
    private MagicIndicator indicator;//中间指示器控件

    private VideoPresenter presenter;

    /**
     * The pager adapter holds this same list, so pages are changed by editing it and then calling
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in the same order as fragments, so index i names page i, and index 0 is always "全部"
     * after a successful load.
     */
    List<String> titles = new ArrayList<>();//分类名字列表
    private FragmentTabAdapter pagerAdapter;//内容适配器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_main;
    }

    @Override
    protected void initViews() {
        presenter = new VideoPresenter(getContext(), this);
        bindViews(rootView);//绑定控件
        // Must run before the request, so the adapter exists when onCategoryList calls
        // notifyDataSetChanged.
        setVp();//设置内容适配器(初始化)
        getCategoryVideoList();//获取视频分类列表
    }

    /**
     * 绑定控件
     *
     * @param view
     */
    protected void bindViews(View view) {
        contentView = view.findViewById(R.id.llContent);
        viewPager = view.findViewById(R.id.vpVideo);
        networkNullView = view.findViewById(R.id.viewNetworkNull);
        indicator = view.findViewById(R.id.magicIndicator);
        view.findViewById(R.id.imgRefresh).setOnClickListener(this);
    }

    /**
     * 设置主控件显示状态
     *
     * @param contentVisi     内容控件显示状态
     * @param networkNullVisi 错误页面显示状态
     */
    private void setVisible(int contentVisi, int networkNullVisi) {
        // Visibility is only set when it differs from the current value.
        if (contentView.getVisibility() != contentVisi) {
            contentView.setVisibility(contentVisi);
        }
        if (networkNullView.getVisibility() != networkNullVisi) {
            networkNullView.setVisibility(networkNullVisi);
        }
    }

    /**
     * 添加分类的观摩页
     *
     * @param fragment             观摩页
     * @param categoryListResponse 分类实体
     */
    private void addVodPlayerFragment(Fragment fragment, CategoryBean categoryListResponse) {
        Bundle b = new Bundle();
        // Category pages receive their CategoryBean under "classListBean", while the "全部" page is
        // added without arguments.
        b.putSerializable("classListBean", categoryListResponse);
        fragment.setArguments(b);
        fragments.add(fragment);
    }

    /**
     * 获取视频分类列表
     */
    private void getCategoryVideoList() {
        presenter.getCategoryVideoList();
    }

    /**
     * 设置内容适配器(初始化)
     */
    private void setVp() {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, null);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 刷新指示器名字列表
     */
    private void setMagicIndicator() {
        // A new navigator is built on each call and replaces the previous one, so the tabs match
        // the current titles.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabIndicatorAdapter(this));
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onCategoryList(List<CategoryBean> data) {
        if (data != null) {
            // Both lists are cleared first, so a repeated load replaces the pages instead of
            // adding duplicates.
            fragments.clear();
            titles.clear();
            setVisible(View.VISIBLE, View.GONE);
            //添加"全部"视频页
            titles.add("全部");
            VodPlayerFragment fragment = new VodPlayerFragment();
            fragment.setCallback(this);
            fragments.add(fragment);
            //添加分类视频页fragment
            for (int i = 0; i < data.size(); i++) {
                CategoryBean categoryListResponse = data.get(i);
                titles.add(categoryListResponse.getName());
                fragment = new VodPlayerFragment();
                fragment.setCallback(this);
                addVodPlayerFragment(fragment, categoryListResponse);
            }
            pagerAdapter.notifyDataSetChanged();
            setMagicIndicator();
        } else {
            // A null list shows the error view but leaves any pages already built in place.
            setVisible(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void onVideoList(List<VideoBean> data) {

    }

    @Override
    public void onSuccess(int type) {

    }

    /**
     * 网络请求出现错误
     *
     * @param type
     */
    @Override
    public void onFailure(int type) {

    }

    @Override
    public void onClick(View v) {
        //刷新视频列表
        getCategoryVideoList();
    }
}
