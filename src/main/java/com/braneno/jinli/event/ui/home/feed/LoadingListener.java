/*
 * Mirrors player buffering in the UI. Load start cancels auto-hide and shows loading on the
 * controller and any match view; load end brings the playing controls back.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class LoadingListener implements IAliyunVodPlayer.OnLoadingListener {
  final VideoPlayerManager manager;

  LoadingListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onLoadStart() {
    if (manager.controller != null){
      manager.controller.cancelHide();
      manager.controller.showOptionLoading();
    }
    if (manager.hasMatchView && manager.matchView != null) {
      manager.matchView.cancelHide();
      manager.matchView.showLoading();
    }
  }

  @Override public void onLoadEnd() {
    // Skipped once stopped is set, so a load end that comes after stop or stopPlayback leaves the
    // reset views alone.
    if (!manager.stopped) {
      if (manager.controller != null) manager.controller.showPlaying();
      if (manager.hasMatchView && manager.matchView != null) {
        manager.matchView.showControls();
      }
    }
  }

  @Override public void onLoadProgress(int i) {

  }

}
