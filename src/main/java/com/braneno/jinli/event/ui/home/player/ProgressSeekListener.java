/*
 * Drives a row's seek bar: while the user drags, the current-time label follows the thumb and the
 * auto-hide is held off. On release the bar is handed to VideoPlayerManager.seekTo and showPlaying
 * restarts the 3-second hide timer.
 */
package com.braneno.jinli.event.ui.home.player;

import android.widget.SeekBar;

import com.braneno.jinli.event.utils.TimeUtils;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoViewHolder holder;

    ProgressSeekListener(VideoViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; the programmatic setProgress calls from updateProgress
        // are ignored here.
        if (fromUser) {
            this.holder.playbackController.onRefresh();
            this.holder.currentTimeView.setText(TimeUtils.formatMillis(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.holder.playbackController.onRefresh();
        this.holder.cancelHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.holder.playbackController.onRefresh();
        VideoPlayerManager.getInstance().seekTo(seekBar);
        this.holder.showPlaying();
    }
}
