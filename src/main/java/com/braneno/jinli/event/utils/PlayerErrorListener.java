/*
 * On a player error, tears the player down through release, shows the error view, and leaves
 * loading true until a later prepare succeeds.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerErrorListener implements IAliyunVodPlayer.OnErrorListener {
    final VideoPlayerManager player;

    PlayerErrorListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onError(int arg0, int arg1, String msg) {
        player.release();
        player.activity.showPlayError();
        player.loading = true;
    }
}
