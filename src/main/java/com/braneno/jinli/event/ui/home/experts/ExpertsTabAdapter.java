/*
 * Builds the tab strip for ExpertsListActivity. It creates one text title per entry in the
 * activity's titles, a filled highlight behind the selected tab, and a click handler that moves
 * the pager to that tab. Selected titles are drawn in white over the highlight, and the others in
 * a translucent dark color.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.content.Context;
import android.graphics.Color;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class ExpertsTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    final ExpertsListActivity activity;

    ExpertsTabAdapter(ExpertsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Returns 0 tabs when titles is null.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator(context);
        indicator.setFillColor(Color.parseColor("#ff6600"));
        indicator.setVerticalPadding(2);
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        // index picks from titles, which match the page order set in initTabs.
        titleView.setText(activity.titles.get(index));
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        titleView.setNormalColor(Color.parseColor("#80000000"));
        titleView.setSelectedColor(Color.parseColor("#ffffff"));
        // Each title gets its own listener that holds its index, so a tap on tab 2 sets the pager
        // to page 2.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
