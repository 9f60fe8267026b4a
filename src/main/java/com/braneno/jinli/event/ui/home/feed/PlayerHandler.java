/*
 * Runs the progress loop: each message refreshes progress on the controller and the match view.
 * scheduleProgress then posts the next message one second later, until cancelProgress removes it.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
  final VideoPlayerManager manager;

  PlayerHandler(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void handleMessage(Message msg) {
    if (manager.controller != null) {
      manager.controller.updateProgress();
    }
    if (manager.hasMatchView && manager.matchView != null) {
      manager.matchView.updateProgress();
    }
    manager.scheduleProgress();
  }
}
