package com.braneno.jinli.event.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

/**
 * Tab titles for MyAccountActivity. The styling is identical to FundTitleAdapter, so change both
 * together.
 */
class MyAccountTitleAdapter extends net.lucode.hackware.magicindicator.b.b.a.a_2 {
    final MyAccountActivity activity;

    MyAccountTitleAdapter(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        // Number of titles, or 0 while the activity's titles list is null.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.c_2 a(Context context) {
        net.lucode.hackware.magicindicator.b.b.b.b_2 indicator = new net.lucode.hackware.magicindicator.b.b.b.b_2(context);
        indicator.setMode(2);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.b.b_2.a(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.b.b_2.a(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.b.b_2.a(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.d_2 a(Context context, final int position) {
        net.lucode.hackware.magicindicator.b.b.d.b_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.b.b.d.b_2(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        // position must be below titles.size(). Titles are read from the activity on each call,
        // not kept here.
        simplePagerTitleView.setText(activity.titles.get(position));
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, simplePagerTitleView, R.dimen.sp_14);
        // Each title gets its own listener that holds its position.
        simplePagerTitleView.setOnClickListener(new MyAccountTabClickListener(MyAccountTitleAdapter.this, position));
        return simplePagerTitleView;
    }
}
