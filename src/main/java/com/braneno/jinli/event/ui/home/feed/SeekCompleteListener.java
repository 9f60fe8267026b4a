/*
 * Clears the seeking flag that seekTo set, once the player reports that the seek has finished.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class SeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
  final VideoPlayerManager manager;

  SeekCompleteListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onSeekComplete() {
    manager.seeking = false;
  }
}
