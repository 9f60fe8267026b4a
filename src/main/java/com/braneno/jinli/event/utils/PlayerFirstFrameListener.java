/*
 * When the first frame renders, clears paused and switches the activity's play and loading
 * indicators to the playing state. It refreshes full-screen progress if that view is shown, then
 * starts the one-second progress loop run by PlayerHandler. The activity is used without a null
 * check, so it must be set.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerFirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
    final VideoPlayerManager player;

    PlayerFirstFrameListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onFirstFrameStart() {
        player.paused = false;
        player.activity.showPlayState();
        player.activity.showLivePlayState();
        player.activity.hideLiveLoading();
        player.activity.hideLoading();
        player.activity.showLiveOptions();
        if (player.activity.isFullScreen()) {
            player.activity.updateFullProgress();
            player.activity.hideFullLoading();
        }
        player.startProgressUpdates();
    }
}
