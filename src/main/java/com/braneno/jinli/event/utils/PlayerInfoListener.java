/*
 * Receives player info callbacks and ignores them; the empty onInfo fills the listener slot
 * without reacting.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerInfoListener implements IAliyunVodPlayer.OnInfoListener {
    final VideoPlayerManager player;

    PlayerInfoListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onInfo(int code, int infocode) {
    }
}
