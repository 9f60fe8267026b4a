/*
 * Receives replay success callbacks and does nothing; VideoPlayerManager.replay resets the replay
 * state itself.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerReplayListener implements IAliyunVodPlayer.OnRePlayListener {
    final VideoPlayerManager player;

    PlayerReplayListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onReplaySuccess() {
    }
}
