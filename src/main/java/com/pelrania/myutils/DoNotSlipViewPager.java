/*
 * Extends ViewPager with a flag that, when false, makes the pager ignore touch. It then neither
 * intercepts nor handles events, so child views still receive them.
 */
package com.pelrania.myutils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
public class DoNotSlipViewPager extends ViewPager {
    private boolean isCanScroll = true;

    public DoNotSlipViewPager(Context context) {
        super(context);
    }

    public DoNotSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves drags to the child views instead of starting a page swipe.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the pager never tracks the gesture; with the
        // flag on, ViewPager handles it as usual.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
