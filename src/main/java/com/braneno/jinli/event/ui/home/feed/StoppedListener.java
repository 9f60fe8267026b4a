/*
 * When the player reports that it stopped, runs manager.stop(); that call returns early whenever
 * videoId is already -1.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class StoppedListener implements IAliyunVodPlayer.OnStoppedListener {
  final VideoPlayerManager manager;

  StoppedListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onStopped() {
    manager.stop();
  }
}
