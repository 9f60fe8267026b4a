/*
 * On playback end, marks the shared VideoPlayerManager completed and paused. If an activity is
 * attached, it then shows the live options and paused state, pauses the video, and lets the screen
 * sleep again. While completed is true, resume does nothing until replay clears it.
 */
package com.braneno.jinli.event.utils;

import android.view.WindowManager;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
    final VideoPlayerManager player;

    PlayerCompletionListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onCompletion() {
        player.completed = true;
        player.paused = true;
        if (player.activity != null) {
            player.activity.showLiveOptions();
            player.activity.showLivePauseState();
            player.activity.pauseVideo();
            player.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
