/*
 * Links the inline seek bar to playback. While the user drags, auto-hiding of the controls is
 * cancelled and the position label follows the thumb. On release the player seeks to the bar and
 * the controls are shown again.
 */
package com.braneno.jinli.event.ui.competition;

import android.widget.SeekBar;

import com.braneno.jinli.event.utils.TimeUtils;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    final CompetitionDetailsActivity activity;

    ProgressSeekListener(CompetitionDetailsActivity competitionDetailsActivity) {

        activity = competitionDetailsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {//更新当前显示时间
            activity.currentPositionView.setText(TimeUtils.formatMillis(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        activity.cancelHideOptions();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Seeking happens once on release, not on every step of the drag.
        activity.playerController.seekToProgress(seekBar);
        activity.showLiveOptions();
    }
}
