/*
 * After a successful replay, does the same steps as the first-frame callback. It shows the playing
 * state with fresh progress, clears seeking and restarts the periodic progress updates.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class ReplayListener implements IAliyunVodPlayer.OnRePlayListener {
    final VideoPlayerManager player;

    ReplayListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onReplaySuccess() {
        if (player.controller != null) {
            this.player.controller.showPlaying();
            this.player.controller.updateProgress();
        }
        if (this.player.hasListener && this.player.listener != null) {
            this.player.listener.showControls();
            this.player.listener.updateProgress();
        }
        this.player.seeking = false;
        this.player.startProgressUpdates();
    }
}
