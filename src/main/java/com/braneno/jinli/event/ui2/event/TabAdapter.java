/*
 * Builds the tab strip for a MagicIndicator CommonNavigator from the activity's titles list, so
 * the tab count always follows that list's size. getIndicator makes one line indicator shared by
 * the strip. getTitleView makes a bold title for each index that fades between grey and black when
 * selected. A tap on a title goes to a SportTabClickListener that holds this adapter and that
 * title's index.
 */
package com.braneno.jinli.event.ui2.event;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class TabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final EventResultActivity activity;

    TabAdapter(EventResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        // The line accelerates as it leaves a tab and decelerates with factor 2 as it reaches the
        // next one.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        // There is 20 dp of padding on each side and none above or below, so the tab width follows
        // the title text.
        simplePagerTitleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0,
                net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20), 0);
        // The index runs from 0 to getCount() − 1, so it always falls within titles.
        simplePagerTitleView.setText(activity.titles.get(index));
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, simplePagerTitleView, R.dimen.sp_14);
        simplePagerTitleView.setOnClickListener(new SportTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
