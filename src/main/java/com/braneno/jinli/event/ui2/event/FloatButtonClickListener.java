package com.braneno.jinli.event.ui2.event;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

class FloatButtonClickListener implements View.OnClickListener {
    final EventListFragment2 fragment;

    FloatButtonClickListener(EventListFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Disabling the button blocks repeated taps while the delayed call is pending. The fragment's
     * onLsList, or onFailure for the list, re-enables it and clears the spin animation.
     */
    @Override
    public void onClick(View v) {
        Animation operatingAnim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotaterepeat);
        this.fragment.floatButton.startAnimation(operatingAnim);
        this.fragment.floatButton.setEnabled(false);
        MainHandler.getInstance().postDelayed(800, new DelayedRefreshStopCallback(this));
    }
}
