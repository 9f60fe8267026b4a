/*
 * Wraps the panel's hideStatusView call in a Runnable.
 */
package com.braneno.jinli.event.ui.home;

class PanelUpdateRunnable implements Runnable {

    final VodPlayerFragment panel;

    PanelUpdateRunnable(VodPlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.hideStatusView();
    }

}
