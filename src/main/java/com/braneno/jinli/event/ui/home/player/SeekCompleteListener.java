/*
 * Clears the manager's seeking flag once a seek finishes, so the periodic progress updates again
 * reflect the player's position.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class SeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
    final VideoPlayerManager player;

    SeekCompleteListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onSeekComplete() {
        this.player.seeking = false;
    }
}
