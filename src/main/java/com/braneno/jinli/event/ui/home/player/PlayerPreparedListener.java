/*
 * Starts playback as soon as asynchronous preparation finishes. prepareAndStart only calls
 * prepareAsync, so this is where the video actually begins to play.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 准备监听器
 *
 */
class PlayerPreparedListener implements IAliyunVodPlayer.OnPreparedListener {
    final VideoPlayerManager manager;

    /**
     * 构造函数
     *
     * @param manager VideoPlayerManager
     */
    PlayerPreparedListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPrepared() {
        manager.player.start();
    }
}
