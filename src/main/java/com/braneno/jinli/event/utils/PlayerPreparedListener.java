/*
 * Clears the manager's loading flag once the source is prepared; PlayerErrorListener sets it back
 * to true.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerPreparedListener implements IAliyunVodPlayer.OnPreparedListener {

    final VideoPlayerManager player;

    PlayerPreparedListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onPrepared() {
        player.loading = false;
    }
}
