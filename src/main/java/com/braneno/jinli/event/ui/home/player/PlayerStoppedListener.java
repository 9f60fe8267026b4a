/*
 * Releases the manager once the player reports that it stopped. release returns at once when
 * currentVideoId is already -1, so after a stop started by release or stopPlayer this does
 * nothing.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 播放器停止监听器
 *
 */
class PlayerStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
    final VideoPlayerManager manager;

    /**
     * 构造函数
     *
     * @param manager VideoPlayerManager
     */
    PlayerStoppedListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStopped() {
        manager.release();
    }
}
