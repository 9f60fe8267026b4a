/*
 * Watches the video list's scroll position and releases the shared player once the playing item
 * sits one place outside the visible range. It also stores the count of visible positions in the
 * panel's offset.
 */
package com.braneno.jinli.event.ui.home;

import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.ui.home.player.VideoPlayerManager;

class ListScrollListener extends RecyclerView.OnScrollListener {

    final VodPlayerFragment panel;

    ListScrollListener(VodPlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int currentPlay = VideoPlayerManager.getInstance().getCurrentVideoId();
        // Both positions come from the panel's layoutManager, so the panel must have set it before
        // scrolling begins.
        int first = panel.layoutManager.findFirstVisibleItemPosition();
        int last = panel.layoutManager.findLastVisibleItemPosition();
        // offset is last minus first, so positions 3 to 6 give 3.
        panel.offset = last - first;
        // Release the player once the playing item has scrolled just out of view
        if (currentPlay == first - 1) {
            // While the manager reports a listener, the method returns at once, which also skips
            // the check against the last position.
            if (VideoPlayerManager.getInstance().hasListener()) {
                return;
            }
            VideoPlayerManager.getInstance().release();
        }
        if (currentPlay == last + 1) {
            if (VideoPlayerManager.getInstance().hasListener()) {
                return;
            }
            VideoPlayerManager.getInstance().release();
        }
    }

}
