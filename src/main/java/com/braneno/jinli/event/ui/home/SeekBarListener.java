/*
 * Drives the full-screen progress bar. While the user drags, it stops the pending auto-hide and
 * shows the dragged time. On release it seeks the shared player and shows the controls again,
 * which restarts the hide timer.
 */
package com.braneno.jinli.event.ui.home;

import android.widget.SeekBar;

import com.braneno.jinli.event.ui.home.player.VideoPlayerManager;
import com.braneno.jinli.event.utils.TimeUtils;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VodPlayerFragment owner;

    SeekBarListener(VodPlayerFragment owner) {
        this.owner = owner;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user change the label here, because updateProgress sets this text
        // itself when it moves the bar.
        if(fromUser) {
            this.owner.currentPositionText.setText(TimeUtils.formatMillis(progress));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        this.owner.cancelHide();
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerManager.getInstance().seekTo(seekBar);
        this.owner.showControls();
    }
}
