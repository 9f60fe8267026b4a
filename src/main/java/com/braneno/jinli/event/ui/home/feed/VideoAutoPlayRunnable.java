/*
 * A Runnable that, when run, calls showPaused on the VideoViewHolder it captured.
 */
package com.braneno.jinli.event.ui.home.feed;

class VideoAutoPlayRunnable implements Runnable {

	final VideoViewHolder holder;

	VideoAutoPlayRunnable(VideoViewHolder holder) {
		this.holder = holder;
	}

	@Override public void run() {
		holder.showPaused();


	}
}
