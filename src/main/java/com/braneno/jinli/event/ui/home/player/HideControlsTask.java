/*
 * Runnable that switches a holder to its paused look; VideoViewHolder.scheduleHide posts it so the
 * controls auto-hide.
 */
package com.braneno.jinli.event.ui.home.player;

class HideControlsTask implements Runnable {
    final VideoViewHolder holder;

    HideControlsTask(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void run() {
        this.holder.showPaused();
    }
}
