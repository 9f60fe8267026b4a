/*
 * Stops the shared video player when the item that is playing scrolls off the owner fragment's
 * list. On every scroll callback it compares the playing index with the first and last visible
 * positions.
 */
package com.braneno.jinli.event.ui.home;

import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.ui.home.feed.VideoPlayerManager;

class VideoListScrollListener extends RecyclerView.OnScrollListener {
    final AbstractVideoFragment owner;

    VideoListScrollListener(AbstractVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int playingPosition = VideoPlayerManager.getInstance().getVideoId();//正在播放的视频index
        int firstVisibleItem = owner.layoutManager.findFirstVisibleItemPosition();//当前列表中第一条数据的index
        int lastVisibleItem = owner.layoutManager.findLastVisibleItemPosition();//当前列表中最后一条数据的index
        //当前播放视频是否被上滑划出屏幕
        if (playingPosition == firstVisibleItem - 1) {
            // When the player has a matching view, the method returns here and skips the bottom
            // check as well.
            if (VideoPlayerManager.getInstance().hasMatchView()) {
                return;
            }
            VideoPlayerManager.getInstance().stop();
        }
        //当前播放视频是否被下滑滑出屏幕
        if (playingPosition == lastVisibleItem + 1) {
            if (VideoPlayerManager.getInstance().hasMatchView()) {
                return;
            }
            VideoPlayerManager.getInstance().stop();
        }
    }
}
