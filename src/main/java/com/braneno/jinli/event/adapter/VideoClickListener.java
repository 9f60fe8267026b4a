/*
 * Item click handler that reports the position captured at bind time, with 0 as the second
 * argument, to the adapter's videoListener.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.videoListener.onSpecialSelected(this.position, 0);
    }
}
