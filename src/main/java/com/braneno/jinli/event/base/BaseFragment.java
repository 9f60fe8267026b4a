/*
 * Base for the app's fragments. onCreateView inflates the subclass layout into rootView and then
 * calls initViews, and the start helpers open activities with an optional title or position extra.
 * A launch within DEBOUNCE_MILLIS of the last accepted one is dropped. pageNum and pageSize are
 * paging state for subclasses.
 */
package com.braneno.jinli.event.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.dalmenex.base.XFragment;

/**
 * Fragment基类：布局、分页参数、防重复跳转
 */
public abstract class BaseFragment extends XFragment {
    protected View rootView;
    public int pageNum = 1, pageSize = 10;
    /**
     * Starting at minus the window lets the very first launch pass, since elapsedRealtime is never
     * negative.
     */
    private long lastStartTime = -BaseMvpActivity.DEBOUNCE_MILLIS;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; rootView is set before initViews so subclasses can look up views through it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return rootView;
    }

    public void startActivityDebounced(Class<?> cls) {
        if (canStart()) {
            startActivity(new Intent(getContext(), cls));
        }
    }

    public void startActivityWithTitle(Class<?> cls, String title) {
        if (canStart()) {
            startActivity(new Intent(getContext(), cls).putExtra("title", title));
        }
    }

    public void startActivityWithPosition(Class<?> cls, int position) {
        if (canStart()) {
            startActivity(new Intent(getContext(), cls).putExtra("position", position));
        }
    }

    /**
     * 结束下拉刷新或上拉加载
     */
    public void stopRefreshing(MaterialRefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    public void finishActivity() {
        getActivity().finish();
    }

    private boolean canStart() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastStartTime < BaseMvpActivity.DEBOUNCE_MILLIS) {
            return false;
        }
        lastStartTime = now;
        return true;
    }
}
