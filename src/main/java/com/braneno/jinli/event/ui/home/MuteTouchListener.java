package com.braneno.jinli.event.ui.home;

/**
 * Same hold-the-controls touch handling as PlayTouchListener, for the mute button.
 */
class MuteTouchListener extends PlayTouchListener {

    MuteTouchListener(VodPlayerFragment owner) {
        super(owner);
    }
}
