/*
 * When the first frame renders, shows the playing state with fresh progress on the controller and
 * any attached match view. It then clears seeking and starts the one-second progress loop that
 * PlayerHandler keeps running.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
  final VideoPlayerManager manager;

  FirstFrameListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onFirstFrameStart() {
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
