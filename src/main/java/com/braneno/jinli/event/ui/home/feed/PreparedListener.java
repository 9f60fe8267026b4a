/*
 * Starts playback as soon as the source that detach passed to prepareAsync has been prepared.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PreparedListener implements IAliyunVodPlayer.OnPreparedListener {
  final VideoPlayerManager manager;

  PreparedListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onPrepared() {
    manager.player.start();
  }
}
