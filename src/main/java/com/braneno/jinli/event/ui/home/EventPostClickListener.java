/*
 * Posts TabSelectEvent(2, 1) on the default EventBus on every click, whichever view this listener
 * is attached to.
 */
package com.braneno.jinli.event.ui.home;

import android.view.View;

import com.braneno.jinli.event.bus.TabSelectEvent;

import org.greenrobot.eventbus.EventBus;

class EventPostClickListener implements View.OnClickListener {
    final HomeFragment activity;


    EventPostClickListener(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new TabSelectEvent(2, 1));
    }
}
