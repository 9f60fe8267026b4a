/*
 * When run, starts the refresh of the owning fragment's refreshLayout.
 */
package com.braneno.jinli.event.ui.home;

class RefreshRunnable implements Runnable {
    final AbstractVideoFragment owner;

    RefreshRunnable(AbstractVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.startRefresh();
    }
}
