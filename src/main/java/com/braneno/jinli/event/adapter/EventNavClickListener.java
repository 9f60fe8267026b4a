/*
 * Click handler that captures one event bean and, on click, calls openDetail with that bean on the
 * EventListAdapter2 that built it.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventNavClickListener implements View.OnClickListener {
    final EventListAdapter2 adapter;
    final LsEventListBean eventBean;

    EventNavClickListener(EventListAdapter2 eventListAdapter2, LsEventListBean eventEntity) {
        this.adapter = eventListAdapter2;
        this.eventBean = eventEntity;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openDetail(this.eventBean);
    }
}
