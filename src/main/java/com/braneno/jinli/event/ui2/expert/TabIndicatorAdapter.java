/*
 * Drives the competition tab strip. The tab count and labels come straight from the fragment's
 * titles list, and a single line indicator marks the selected tab. Each title gets a click handler
 * that pages the ViewPager to its index. Nothing is cached, so the strip reflects titles as they
 * are when the navigator asks.
 */
package com.braneno.jinli.event.ui2.expert;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class TabIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    /**
     * Package-private so TabClickListener can reach the pager through this adapter.
     */
    final CompetitionFragment fragment;

    TabIndicatorAdapter(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Read live; CompetitionFragment builds a new navigator after each title rebuild, so the
        // count stays current.
        return fragment.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        // Sizes are given in dp and converted to pixels for the current screen.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView title = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        title.setNormalColor(Color.parseColor("#999999"));
        title.setSelectedColor(Color.BLACK);
        title.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0,
                net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0);
        // index comes from the navigator and must lie within titles.
        title.setText(fragment.titles.get(index));
        title.setTextSize(14);
        title.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, title, R.dimen.sp_14);
        // Each title captures its own index for paging on tap.
        title.setOnClickListener(new TabClickListener(this, index));
        return title;
    }
}
