/*
 * When the reveal animation starts, it runs the panel's slideAnimation on refreshRoot and makes
 * refreshRoot visible.
 */
package com.braneno.jinli.event.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PanelRevealAnimationListener extends AnimatorListenerAdapter {

    final VodPlayerFragment panel;

    PanelRevealAnimationListener(VodPlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        panel.refreshRoot.startAnimation(panel.slideAnimation);
        panel.refreshRoot.setVisibility(View.VISIBLE);
    }

}
