/*
 * Animator listener for the panel whose start callback does nothing beyond the default adapter
 * behaviour.
 */
package com.braneno.jinli.event.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelAnimationStartListener extends AnimatorListenerAdapter {

    final VodPlayerFragment panel;

    PanelAnimationStartListener(VodPlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

}
