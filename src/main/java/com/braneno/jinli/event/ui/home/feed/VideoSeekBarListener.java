/*
 * Seek bar listener for a video row. While the user drags, it calls cancelHide and shows the
 * dragged progress formatted by TimeUtils.formatMillis. On release, the player manager seeks using
 * the bar and the holder switches to its playing state.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.widget.SeekBar;

import com.braneno.jinli.event.utils.TimeUtils;

class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final VideoViewHolder holder;

	VideoSeekBarListener(VideoViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress changes not made by the user leave the position text untouched here.
		if (fromUser) {

			holder.cancelHide();
			holder.currentPositionText.setText(TimeUtils.formatMillis(progress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		holder.cancelHide();
		holder.cancelHide();

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		holder.cancelHide();
		VideoPlayerManager.getInstance().seekTo(seekBar);
		holder.showPlaying();
	}
}
