/*
 * Forwards a tap on an EventListAdapter row to the adapter's listener, along with the bean
 * captured at bind time. Nothing happens while no listener is set.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventItemClickListener implements View.OnClickListener {
    final EventListAdapter adapter;
    final LsEventListBean bean;

    EventItemClickListener(EventListAdapter adapter, LsEventListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) adapter.listener.onEventBean(bean);
    }
}
