package com.braneno.jinli.event.ui.home.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the row's controls up while the button is pressed: the pending hide is dropped on press and
 * scheduled again on release. The touch is not consumed, so the click still runs.
 */
class PlayTouchListener implements View.OnTouchListener {
    final VideoViewHolder owner;

    PlayTouchListener(VideoViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.cancelHide();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.scheduleHide();
        }
        return false;
    }
}
