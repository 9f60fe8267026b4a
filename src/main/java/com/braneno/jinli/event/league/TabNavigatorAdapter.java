/*
 * Supplies the CommonNavigator with one title view per DataTabFragment title and a single line
 * indicator. The count is read from titles on every call, so titles must be filled before the
 * adapter is set; setupIndicator does this after onLeagueList. Each title view switches the pager
 * through its own TabClickListener.
 */
package com.braneno.jinli.event.league;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class TabNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final DataTabFragment owner;

    TabNavigatorAdapter(DataTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        // Line sizes are given in dp and converted to pixels. Example: 3 dp at density 2 gives 6
        // px.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // A single colour is passed, so the line has the same colour on every tab.
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.BLACK);
        // 20 dp horizontal padding on each side spaces the titles apart.
        titleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0), 0,
                net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0), 0);
        titleView.setText(owner.titles.get(index));
        titleView.setTextSize(14.0f);
        titleView.getPaint().setFakeBoldText(true);
        // This runs after the fixed 14f size, so whatever it applies decides the final text size.
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        // Each title gets its own listener holding its index, so a tap selects exactly that page.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
