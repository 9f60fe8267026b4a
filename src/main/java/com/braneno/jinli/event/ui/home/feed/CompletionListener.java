/*
 * Handles the end of a video: it marks the shared VideoPlayerManager as completed and paused. It
 * then puts the inline controller, and the match view if one is attached, back in the play-button
 * state.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.WindowManager;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class CompletionListener implements IAliyunVodPlayer.OnCompletionListener {
  final VideoPlayerManager manager;

  CompletionListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override
  public void onCompletion() {
    // completed makes a later seekTo leave seeking false; paused matches what pause() sets.
    manager.completed = true;
    manager.paused = true;

    if (manager.controller != null) {
      manager.controller.showPlayButton();
      manager.controller.showPlaying();
      manager.controller.cancelHide();
    }

    if (manager.hasMatchView && manager.matchView != null) {
      manager.matchView.showPlayIcon();
      manager.matchView.showControls();
      manager.matchView.cancelHide();
    }

    // Removes the keep-screen-on flag that detach, replay and resumePlayback add, so the screen
    // may sleep after the video ends.
    manager.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

  }
}
