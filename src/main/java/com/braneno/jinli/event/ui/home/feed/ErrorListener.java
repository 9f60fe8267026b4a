/*
 * On a player error, shows the player's message in a toast and tears playback down with
 * manager.stop(), which releases the player and clears videoId.
 */
package com.braneno.jinli.event.ui.home.feed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dalmenex.utils.T;

class ErrorListener implements IAliyunVodPlayer.OnErrorListener {
  final VideoPlayerManager manager;

  ErrorListener(VideoPlayerManager manager) {
    this.manager = manager;
  }

  @Override public void onError(int code, int extra, String why) {
    T.ToastShowContent(why);
    manager.stop();
  }
}
