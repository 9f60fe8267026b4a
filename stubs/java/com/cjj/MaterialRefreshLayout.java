// Stand-in for com.cjj MaterialRefreshLayout (library not served): pull down to refresh, pull up at the end to load more.
package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MaterialRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setRefreshable(boolean refreshable) {
        setEnabled(refreshable);
    }

    /** Shows the spinner and runs the listener's onRefresh once the view is attached. */
    public void startRefresh() {
        setRefreshing(true);
        post(this::onRefresh);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && loadMore && !loadingMore && listener != null
                && downY - ev.getY() > getHeight() / 8f && getChildCount() > 1
                && !getChildAt(getChildCount() - 1).canScrollVertically(1)) {
            loadingMore = true;
            listener.onRefreshLoadMore(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
