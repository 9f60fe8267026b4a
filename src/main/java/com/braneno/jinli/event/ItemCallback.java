/*
 * Deferred action that, when run, switches the owner to the tab whose index is carried by the
 * stored TabSelectEvent.
 */
package com.braneno.jinli.event;

import com.braneno.jinli.event.bus.TabSelectEvent;
import com.pelrania.myutils.MainHandler;

class ItemCallback implements MainHandler.ActionCallback {

    final TabSelectEvent item;
    final MainActivity2 owner;

    ItemCallback(MainActivity2 owner, TabSelectEvent item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAction() {
        owner.switchTab(item.getIndex());
    }
}
