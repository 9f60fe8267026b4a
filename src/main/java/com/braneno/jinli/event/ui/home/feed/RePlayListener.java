/*
 * After a successful replay, shows the playing controls with updated progress and clears seeking.
 * It then restarts the one-second progress loop, taking the same steps as FirstFrameListener.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class RePlayListener implements IAliyunVodPlayer.OnRePlayListener {
  final VideoPlayerManager manager;

  RePlayListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onReplaySuccess() {
    if (manager.controller != null) {
      manager.controller.showPlaying();
      manager.controller.updateProgress();
    }
    if (manager.hasMatchView && manager.matchView != null) {
      manager.matchView.showControls();
      manager.matchView.updateProgress();
    }

    manager.seeking = false;
    manager.scheduleProgress();
  }
}
