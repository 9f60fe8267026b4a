/*
 * When the first video frame renders, puts the controller and any registered listener into the
 * playing state with fresh progress. It then clears the seeking flag and restarts the periodic
 * progress updates through startProgressUpdates.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
    final VideoPlayerManager player;

    FirstFrameListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onFirstFrameStart() {
        if (player.controller != null) {
            this.player.controller.showPlaying();
            this.player.controller.updateProgress();
        }
        if (player.hasListener && this.player.listener != null) {
            this.player.listener.showControls();
            this.player.listener.updateProgress();
        }
        this.player.seeking = false;
        this.player.startProgressUpdates();
    }
}
