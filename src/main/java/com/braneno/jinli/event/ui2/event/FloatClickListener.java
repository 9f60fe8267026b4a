package com.braneno.jinli.event.ui2.event;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

/**
 * The button spins and stays disabled until onLsList (or onFailure for the list) re-enables it
 * and clears the animation, so taps do not stack while a load is pending.
 */
class FloatClickListener implements View.OnClickListener {
    final EventListFragment fragment;

    FloatClickListener(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotaterepeat);
        fragment.floatButton.startAnimation(animation);

        fragment.floatButton.setEnabled(false);
        // The refresh call starts 800 ms after the tap.
        MainHandler.getInstance().postDelayed(800L, new RefreshDelayCallback(this));
    }
}
