/*
 * Supplies the tab strip for OrderTabsFragment. It reads the fragment's titles array for the tab
 * count and labels, draws a rounded colored line under the selected tab, and gives each title a
 * TabClickListener that switches the fragment's ViewPager to that tab.
 */
package com.braneno.jinli.event.ui.order;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class TabIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final OrderTabsFragment fragment;

    TabIndicatorAdapter(OrderTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles array gives zero tabs, so the navigator stays empty until the categories
        // have loaded.
        return fragment.titles == null ? 0 : fragment.titles.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is 3dp high and 20dp wide, and its 1.5dp radius (half the height) rounds its
        // ends fully.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        // The line's start accelerates and its end decelerates, so it stretches and then shrinks
        // as it moves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        // The title fades from grey to black as its tab becomes selected, and fake bold plus the
        // sp_14 dimension set its weight and size.
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.BLACK);
        titleView.setText(fragment.titles[index]);
        titleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        // Each title gets its own listener holding its index, so a tap selects that same page in
        // the ViewPager.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
