/*
 * Handles the end of playback on the shared VideoPlayerManager by setting its loading and paused
 * flags together. It then switches the controller, and the listener when hasListener is set, to
 * the play icon with the auto-hide cancelled. Finally it lets the screen turn off again.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class CompletionListener implements IAliyunVodPlayer.OnCompletionListener {
    final VideoPlayerManager player;

    CompletionListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onCompletion() {
        this.player.loading = true;
        this.player.paused = true;
        if (this.player.controller != null) {
            this.player.controller.showPlayIcon();
            this.player.controller.showPlaying();
            this.player.controller.cancelHide();
        }
        // The listener is told only when hasListener is true and the listener is non-null, so a
        // stale listener left after hasListener is cleared is never called.
        if (this.player.hasListener && this.player.listener != null) {
            this.player.listener.showPlayIcon();
            this.player.listener.showControls();
            this.player.listener.cancelHide();
        }
        // 128 is FLAG_KEEP_SCREEN_ON: let the screen turn off again
        this.player.activity.getWindow().clearFlags(128);
    }
}
