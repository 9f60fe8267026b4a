/*
 * Mirrors player buffering in the UI: onLoadStart shows the loading indicator, plus the
 * full-screen one in full screen, and onLoadEnd hides them the same way. Progress percentages are
 * ignored, and nothing happens while no activity is attached.
 */
package com.braneno.jinli.event.utils;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerLoadingListener implements IAliyunVodPlayer.OnLoadingListener {
    final VideoPlayerManager player;

    PlayerLoadingListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onLoadEnd() {
        if (player.activity != null) {
            player.activity.hideLoading();
            if (player.activity.isFullScreen()) {
                player.activity.hideFullLoading();
            }
        }
    }

    @Override
    public void onLoadProgress(int arg0) {}

    @Override
    public void onLoadStart() {
        if (player.activity != null) {
            player.activity.showLoading();
            if (player.activity.isFullScreen()) {
                player.activity.showFullLoading();
            }
        }
    }
}
