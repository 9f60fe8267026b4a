/*
 * Supplies a MagicIndicator common navigator with the category tab strip for VideoMainFragment.
 * There is one shared line indicator under the selected tab and one color-transition title per
 * entry in the host's title list. Each title gets its own TabClickListener bound to its position,
 * so tapping a tab pages the host's view pager to that same index.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Builds the category tabs. The tab count follows host.titles, so each index passed in
 * must be valid for that list.
 */
class  TabIndicatorAdapter extends CommonNavigatorAdapter {
    final VideoMainFragment host;
    TabIndicatorAdapter(VideoMainFragment host){
        this.host = host;
    }
    public int getCount() {
        return this.host.titles.size();
    }

    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Line height, width and corner radius are given in dp and converted to pixels for the
        // current screen density, e.g. a 3 dp line is 3 px at density 1.0 and 9 px at density 3.0.
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5D));
        // The start edge of the line accelerates and the end edge decelerates, so during a page
        // change one edge of the line leads and the other follows.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.BLACK);
        titleView.setPadding(UIUtil.dip2px(context, 20.0D), 0, UIUtil.dip2px(context, 20.0D), 0);
        titleView.setText(this.host.titles.get(index));
        // This 14 sp size is replaced two lines below by DensityUtils with the sp_14 dimension
        // resource, so that later call decides the final text size.
        titleView.setTextSize(14.0F);
        titleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        // The index captured here must be this title's position in host.titles, because the
        // listener uses it directly as the pager page.
        titleView.setOnClickListener(new TabClickListener(this,index));
        return titleView;
    }
}
