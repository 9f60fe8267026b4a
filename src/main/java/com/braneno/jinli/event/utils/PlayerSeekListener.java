/*
 * Clears the manager's seeking flag when a seek finishes; seekToProgress sets it unless playback
 * had completed.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerSeekListener implements IAliyunVodPlayer.OnSeekCompleteListener {
    final VideoPlayerManager player;

    PlayerSeekListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete() {
        player.seeking = false;
    }
}
