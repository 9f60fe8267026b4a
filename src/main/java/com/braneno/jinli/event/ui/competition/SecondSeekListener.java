/*
 * Same drag handling as the inline bar, but for the full-screen controls. The full-screen label
 * tracks the drag, hiding is cancelled while the bar is touched, and release seeks the player and
 * shows the full-screen options.
 */
package com.braneno.jinli.event.ui.competition;

import android.widget.SeekBar;

import com.braneno.jinli.event.utils.TimeUtils;

class SecondSeekListener implements SeekBar.OnSeekBarChangeListener {

    final CompetitionDetailsActivity activity;

    SecondSeekListener(CompetitionDetailsActivity competitionDetailsActivity) {

        activity = competitionDetailsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {
            // Progress changes caused by playback are skipped; only user drags update the label,
            // formatted as milliseconds.
            activity.fullCurrentPosition.setText(TimeUtils.formatMillis(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        activity.cancelFullHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        activity.playerController.seekToProgress(seekBar);
        activity.showFullOptions();
    }
}
