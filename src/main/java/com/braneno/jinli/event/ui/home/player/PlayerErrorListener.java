/*
 * On any player error, passes the error message to T.ToastShowContent and releases the shared
 * player. The two integer error codes are ignored.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dalmenex.utils.T;

class PlayerErrorListener implements IAliyunVodPlayer.OnErrorListener {
    final VideoPlayerManager player;

    PlayerErrorListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onError(int i, int i2, String message) {
        T.ToastShowContent(message);
        this.player.release();
    }
}
