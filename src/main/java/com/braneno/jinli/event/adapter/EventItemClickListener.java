/*
 * Click handler for an EventListAdapter row: on click it hands the captured event bean to the
 * adapter's itemListener, and it does nothing while no listener is set.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventItemClickListener implements View.OnClickListener {
    final EventListAdapter adapter;
    final LsEventListBean eventBean;

    EventItemClickListener(EventListAdapter eventListAdapter, LsEventListBean entity) {
        this.adapter = eventListAdapter;
        this.eventBean = entity;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onEventBean(this.eventBean);
        }
    }
}
