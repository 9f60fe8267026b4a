/*
 * Keeps refreshContainer's height equal to statusChild's vertical translation on every animation
 * frame.
 */
package com.braneno.jinli.event.ui.home;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class PanelHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    final VodPlayerFragment panel;

    PanelHeightUpdater(VodPlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The height is read from statusChild, not from the animator's value, and truncated, so a
        // translation of 42.7 gives 42.
        int value = (int) panel.statusChild.getTranslationY();
        ViewGroup.LayoutParams params = panel.refreshContainer.getLayoutParams();
        params.height = value;
        // requestLayout is needed so the new height takes effect.
        panel.refreshContainer.requestLayout();
    }

}
