/*
 * Receives player info events with their two integer codes and takes no action on them.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerInfoListener implements IAliyunVodPlayer.OnInfoListener {
    final VideoPlayerManager player;

    PlayerInfoListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onInfo(int i, int i2) {
    }
}
