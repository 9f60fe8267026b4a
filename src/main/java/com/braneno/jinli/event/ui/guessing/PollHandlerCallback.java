/*
 * Handles the delayed poll messages of the guess list. It reloads the pending event's details only
 * while the fragment is resumed and isPanelOpen is false, and returns false either way.
 */
package com.braneno.jinli.event.ui.guessing;

import android.os.Handler;
import android.os.Message;

class PollHandlerCallback implements Handler.Callback {
  final GuessListFragment outer;
  PollHandlerCallback(GuessListFragment guessListFragment) {
    this.outer = guessListFragment;
  }
  @Override
  public boolean handleMessage(Message msg) {
    if (!outer.isPanelOpen && outer.isResumed) {
      outer.loadEventDetails(outer.pendingEventId);
    }
    return false;
  }
}
