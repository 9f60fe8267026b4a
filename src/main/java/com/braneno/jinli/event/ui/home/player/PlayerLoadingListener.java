/*
 * Passes VideoPlayerManager's buffering state to its views. Each change goes to the controller and
 * also to the fragment listener, but to the listener only when hasListener is set and listener is
 * non-null. Progress updates are ignored.
 */
package com.braneno.jinli.event.ui.home.player;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 缓冲监听器
 *
 */
class PlayerLoadingListener implements IAliyunVodPlayer.OnLoadingListener {
    final VideoPlayerManager manager;

    /**
     * 构造函数
     *
     * @param manager VideoPlayerManager
     */
    PlayerLoadingListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadStart() {
        if (manager.controller != null) {
            manager.controller.hideCover();
            manager.controller.showLoading();
        }
        if (manager.hasListener&&manager.listener!=null) {
            manager.listener.hideCover();
            manager.listener.showLoading();
        }
    }

    @Override
    public void onLoadProgress(int i) {

    }

    @Override
    public void onLoadEnd() {
        // The loading indicator is hidden only while the manager is not stopped, so a load end
        // that arrives after a stop leaves the views untouched.
        if (!manager.stopped) {
            if (manager.controller != null) {
                manager.controller.hideLoading();
            }
            if (manager.hasListener&&manager.listener!=null) {
                manager.listener.hideLoading();
            }
        }
    }

}
