// Stand-in for FlycoTabLayout's SlidingTabLayout (library not served): a scrollable row of titles bound to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The colors and underline here are fixed and the attributes passed in are never read, whereas
     * FlycoTabLayout takes its tab styling from XML attributes.
     */
    private static final int NORMAL_COLOR = 0xff999999;
    private static final int SELECTED_COLOR = 0xffff6600;
    private final LinearLayout row;
    private final Paint paint = new Paint();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        paint.setColor(SELECTED_COLOR);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(-1, -1));
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // Without an adapter this stub builds no tabs, whereas FlycoTabLayout throws
        // IllegalStateException when the ViewPager or its adapter is null.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        setViewPager(viewPager, titles);
    }

    /**
     * Nothing checks that titles is non-empty or matches the adapter's page count; FlycoTabLayout
     * throws IllegalStateException in those cases.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        row.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            row.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        select(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int index) {
        if (index == current) {
            if (listener != null) listener.onTabReselect(index);
            return;
        }
        if (listener != null) listener.onTabSelect(index);
        setCurrentTab(index);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (position < row.getChildCount()) {
            final View tab = row.getChildAt(position);
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current < row.getChildCount()) {
            View tab = row.getChildAt(current);
            float line = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - line, tab.getRight(), getHeight(), paint);
        }
    }
}
