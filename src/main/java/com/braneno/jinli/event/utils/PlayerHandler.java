/*
 * Each message refreshes the live progress view, and the full-screen one when shown, then
 * schedules the next message a second later. The loop runs until stopProgressUpdates removes the
 * pending message.
 */
package com.braneno.jinli.event.utils;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
    final VideoPlayerManager player;

    PlayerHandler(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        if (player.activity != null) {
            player.activity.updateLiveProgress();
            if (player.activity.isFullScreen()) {
                player.activity.updateFullProgress();
            }
        }
        player.startProgressUpdates();
    }
}
