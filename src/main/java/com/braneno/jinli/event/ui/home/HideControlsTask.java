/*
 * Runnable that hides the full-screen player controls on the owning fragment when its hide handler
 * fires.
 */
package com.braneno.jinli.event.ui.home;

class HideControlsTask implements Runnable {
    final VodPlayerFragment owner;

    HideControlsTask(VodPlayerFragment owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.hideControls();
    }
}
