/*
 * Feeds the MagicIndicator tab strip of MyAccountFragment. The tab count and titles come from the
 * fragment's titles list, each title is a colour-fading view wired to a FundTabClickListener, and
 * one orange line marks the selected tab.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class FundTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final MyAccountFragment fragment;

    FundTitleAdapter(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles list yields no tabs.
        return fragment.titles == null ? 0 : fragment.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        // Line sizes are given in dp and turned into pixels for the device: 3dp tall, 20dp wide,
        // 1.5dp corner radius.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
        // Each title fades from grey #999999 when idle to black when selected and is drawn bold,
        // with its text size from R.dimen.sp_14. position must be below getCount or titles.get
        // throws.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        simplePagerTitleView.setText(fragment.titles.get(position));
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, simplePagerTitleView, R.dimen.sp_14);
        // Each listener keeps its own position, so tapping a title selects its page.
        simplePagerTitleView.setOnClickListener(new FundTabClickListener(FundTitleAdapter.this, position));
        return simplePagerTitleView;
    }
}
