/*
 * Supplies GameTabFragment's MagicIndicator navigator with one title view per entry in the
 * fragment's titles list and a single underline indicator. Each title view gets a
 * GameTabClickListener bound to its index. getCount reads titles live, so the list must be filled
 * before the navigator is built, as onLsGameList does.
 */
package com.braneno.jinli.event.ui2.event;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class TabNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final GameTabFragment fragment;

    TabNavigatorAdapter(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is read on each call, so it matches whatever titles holds when the navigator
        // asks.
        return fragment.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // fixed line width
        indicator.setMode(2);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
        // The 1.5 dp radius is half of the 3 dp line height, which gives the line fully rounded
        // ends.
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        // The two interpolators move the line's two ends at different rates while the pager
        // scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        // The title colour moves between grey and black as its page is selected or deselected.
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        simplePagerTitleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0, net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0);
        simplePagerTitleView.setText(fragment.titles.get(index));
        // setTextSize(14) runs before DensityUtils.setTextSize, so any size that later call
        // sets is the one that stays.
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, simplePagerTitleView, R.dimen.sp_14);
        // The index is captured per view, so each tap selects that title's own page.
        simplePagerTitleView.setOnClickListener(new GameTabClickListener(this, index));

        return simplePagerTitleView;
    }
}
