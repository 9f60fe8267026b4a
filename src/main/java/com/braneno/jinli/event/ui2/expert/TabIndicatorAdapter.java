package com.braneno.jinli.event.ui2.expert;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

/**
 * Builds the tab strip from CompetitionFragment.titles. setupIndicator makes a new instance on
 * every call, so it reads the current list.
 */
class TabIndicatorAdapter extends net.lucode.hackware.magicindicator.b.b.a.a_2 {

    final CompetitionFragment fragment;

    TabIndicatorAdapter(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tab count equals titles.size(). It must agree with the pager's page count for clicks and
     * selection to match.
     */
    @Override
    public int a() {
        return fragment.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.c_2 a(Context context) {
        net.lucode.hackware.magicindicator.b.b.b.b_2 indicator = new net.lucode.hackware.magicindicator.b.b.b.b_2(context);
        indicator.setMode(2);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.b.b_2.a(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.b.b_2.a(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.b.b_2.a(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    /**
     * Each title view gets a listener bound to its own index, so a click selects that page
     * directly.
     */
    @Override
    public net.lucode.hackware.magicindicator.b.b.a.d_2 a(Context context, int index) {
        net.lucode.hackware.magicindicator.b.b.d.b_2 title = new net.lucode.hackware.magicindicator.b.b.d.b_2(context);
        title.setNormalColor(Color.parseColor("#999999"));
        title.setSelectedColor(Color.BLACK);
        title.setPadding(net.lucode.hackware.magicindicator.b.b_2.a(context, 20), 0,
                net.lucode.hackware.magicindicator.b.b_2.a(context, 20), 0);
        title.setText(fragment.titles.get(index));
        title.setTextSize(14);
        title.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, title, R.dimen.sp_14);
        title.setOnClickListener(new TabClickListener(this, index));
        return title;
    }
}
