/*
 * Keeps a horizontal banner drag from also starting the fragment's pull-to-refresh. Only the
 * scroll state is acted on; page scroll and selection events are ignored.
 */
package com.braneno.jinli.event.ui2.expert;

import android.support.v4.view.ViewPager;

import com.pelrania.myutils.LogUtil;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    private final ExpertsPlanFragment fragment;

    BannerPageListener(ExpertsPlanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position and selection changes need no action here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtil.debug("onPageScrollStateChanged : " + state);
        // Refresh is disabled during a banner drag and
        // re-enabled once idle or settling.
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            fragment.refreshLayout.setEnabled(false);
        else
            fragment.refreshLayout.setEnabled(true);
    }
}
