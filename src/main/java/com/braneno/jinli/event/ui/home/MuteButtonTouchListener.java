package com.braneno.jinli.event.ui.home;

/**
 * Same hold-the-controls touch handling as PlayButtonTouchListener, for the mute button.
 */
class MuteButtonTouchListener extends PlayButtonTouchListener {

    MuteButtonTouchListener(AbstractVideoFragment owner) {
        super(owner);
    }
}
