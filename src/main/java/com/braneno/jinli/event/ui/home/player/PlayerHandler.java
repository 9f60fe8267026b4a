/*
 * Handler whose every message refreshes progress on the controller and on any registered listener.
 * It then calls startProgressUpdates again, the same call the first-frame and replay listeners use
 * to begin the cycle.
 */
package com.braneno.jinli.event.ui.home.player;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
    final VideoPlayerManager player;

    PlayerHandler(VideoPlayerManager videoPlayerManager) {
        super();
        this.player = videoPlayerManager;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.player.controller != null) {
            this.player.controller.updateProgress();
        }
        if (player.hasListener && this.player.listener != null) {
            this.player.listener.updateProgress();
        }
        this.player.startProgressUpdates();
    }
}
