/*
 * Builds the tab strip for BankListActivity: one text tab per entry in the activity's titles, plus
 * an orange filled indicator behind the selected tab. Each tab gets a TabClickListener carrying
 * its index, so tapping a tab switches the activity's ViewPager to that page.
 */
package com.braneno.jinli.event.ui.card;

import android.content.Context;
import android.graphics.Color;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class BankTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final BankListActivity activity;

    BankTabAdapter(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null titles list counts as zero tabs instead of failing.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator(context);
        // The wrap indicator is filled in orange behind the selected title, with 2 px of vertical
        // padding around the text.
        indicator.setFillColor(Color.parseColor("#ff6600"));
        indicator.setVerticalPadding(2);
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        // The index comes from the navigator and stays below getCount, so it is always a valid
        // position in titles.
        titleView.setText(activity.titles.get(index));
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        // Unselected titles are half-transparent black and the selected one is white, so it stands
        // out against the orange fill.
        titleView.setNormalColor(Color.parseColor("#80000000"));
        titleView.setSelectedColor(Color.parseColor("#ffffff"));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
