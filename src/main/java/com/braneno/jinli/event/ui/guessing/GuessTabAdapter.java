/*
 * Supplies the tab strip of MyGuessTabFragment: one title view for each entry of the fragment's
 * titles array, and one line indicator under the selected tab. Clicking a title moves the
 * fragment's ViewPager to that index through TabClickListener. All data comes from the fragment's
 * package-visible titles and viewPager fields.
 */
package com.braneno.jinli.event.ui.guessing;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.DensityUtils;

class GuessTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final MyGuessTabFragment fragment;

    GuessTabAdapter(MyGuessTabFragment myGuessTabFragment) {
        this.fragment = myGuessTabFragment;
    }

    @Override
    public int getCount() {
        String[] strArr = this.fragment.titles;
        // A null titles array yields no tabs instead of failing.
        if (strArr == null) {
            return 0;
        }
        return strArr.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is sized in dp (20 wide, 3 high, 1.5 corner radius) and converted to pixels for
        // this context's density.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0d));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0d));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5d));
        // An accelerating start and a decelerating end make the line's two edges move at different
        // speeds between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#ff6600"));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        // This title view blends from grey to black as its page scrolls into view.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.BLACK);
        // index stays within titles because getCount is based on the array's length.
        titleView.setText(this.fragment.titles[index]);
        titleView.getPaint().setFakeBoldText(true);
        DensityUtils.setTextSize(context, titleView, R.dimen.sp_14);
        // Each listener keeps its own index, so a click always targets the page this title was
        // built for.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
