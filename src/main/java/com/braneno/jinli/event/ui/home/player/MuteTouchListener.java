package com.braneno.jinli.event.ui.home.player;

/**
 * Same hold-the-controls touch handling as PlayTouchListener, for the mute button.
 */
class MuteTouchListener extends PlayTouchListener {

    MuteTouchListener(VideoViewHolder owner) {
        super(owner);
    }
}
