/*
 * When the player reports it has stopped, releases it through the manager, which also stops
 * progress updates and nulls the player.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerStoppedListener implements IAliyunVodPlayer.OnStoppedListener {

    final VideoPlayerManager player;

    PlayerStoppedListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onStopped() {
        player.release();
    }
}
