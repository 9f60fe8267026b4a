/*
 * Registered for player info events, but it ignores every code and extra, so info events change no
 * state.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class InfoListener implements IAliyunVodPlayer.OnInfoListener {
  final VideoPlayerManager manager;

  InfoListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onInfo(int code, int extra) {
  }
}
