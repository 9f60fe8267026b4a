/*
 * When run, hides the owning fragment's player controls.
 */
package com.braneno.jinli.event.ui.home;

class ReloadRunnable implements Runnable {
    final AbstractVideoFragment owner;

    ReloadRunnable(AbstractVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideControls();
    }
}
