/*
 * Connects a video seek bar to the controls of an AbstractVideoFragment. Drags made by the user
 * update the fragment's current-time label. Touching the bar cancels the pending hide of the
 * controls, and releasing it seeks the shared VideoPlayerManager before showing the controls
 * again.
 */
package com.braneno.jinli.event.ui.home;

import android.widget.SeekBar;

import com.braneno.jinli.event.ui.home.feed.VideoPlayerManager;
import com.braneno.jinli.event.utils.TimeUtils;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AbstractVideoFragment owner;

    ProgressSeekListener(AbstractVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes set by code, not by the user, leave the time label alone.
        if (fromUser) {
            owner.currentTimeText.setText(TimeUtils.formatMillis(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.cancelHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerManager.getInstance().seekTo(seekBar);
        owner.showControls();
    }
}
