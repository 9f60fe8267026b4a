package com.braneno.jinli.event.ui2.event;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MyAppTools;

/**
 * Feeds the indicator from EventResultActivity's titles; the count is read on every call, so it
 * always matches the list's current size.
 */
class TabAdapter extends net.lucode.hackware.magicindicator.b.b.a.a_2 {
    final EventResultActivity activity;

    TabAdapter(EventResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        return activity.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.c_2 a(Context context) {
        // Line height 3 and width 20 go through the same helper as radius 1.5, so the radius stays
        // half the height.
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
    public net.lucode.hackware.magicindicator.b.b.a.d_2 a(Context context, int index) {
        net.lucode.hackware.magicindicator.b.b.d.b_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.b.b.d.b_2(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        simplePagerTitleView.setPadding(net.lucode.hackware.magicindicator.b.b_2.a(context, 20), 0,
                net.lucode.hackware.magicindicator.b.b_2.a(context, 20), 0);
        simplePagerTitleView.setText((CharSequence) activity.titles.get(index));
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        MyAppTools.setTextSizeSp(context, simplePagerTitleView, R.dimen.sp_14);
        // Each title gets its own listener holding its index, so a tap reports the tab it was
        // created for.
        simplePagerTitleView.setOnClickListener(new SportTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
