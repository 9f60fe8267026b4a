// Stand-in for joker's BannerPager (library not served): pages the holders' views, marks the page with dots, turns pages and reports clicks.
package com.joker.pager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerPager<T> extends FrameLayout {
    private static final long TURN_MS = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private f options;
    private com.joker.pager.c.a clickListener;
    private List<T> data = new ArrayList<>();
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= data.size()) {
                if (!options.loop) return;
                next = 0;
            }
            pager.setCurrentItem(next);
            postDelayed(this, TURN_MS);
        }
    };

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        options = new f.a(context).a();
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(-1, -1));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public BannerPager<T> a(f options) {
        this.options = options;
        return this;
    }

    public BannerPager<T> a(com.joker.pager.c.a clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BannerPager<T> a(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public BannerPager<T> a(List<T> list, final com.joker.pager.b.b<? extends com.joker.pager.b.a<T>> creator) {
        data = list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                com.joker.pager.b.a<T> holder = creator.a();
                holder.a(holder.itemView, data.get(position), position);
                holder.itemView.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.a(position, position);
                });
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        int size = options.indicatorSpacing;
        for (int i = 0; data.size() > 1 && i < data.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        markDot(0);
        return this;
    }

    /** Starts turning pages. */
    public void c() {
        d();
        if (data.size() > 1) postDelayed(turn, TURN_MS);
    }

    /** Stops turning pages. */
    public void d() {
        removeCallbacks(turn);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? 0xffffffff : 0x80ffffff);
        }
    }
}
