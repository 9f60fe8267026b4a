/*
 * Forwards a tap on an EventHeaderAdapter row to the adapter's listener, along with the bean
 * captured at bind time. Nothing happens while no listener is set.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventHeaderItemClickListener implements View.OnClickListener {
    final EventHeaderAdapter adapter;
    final LsEventListBean bean;

    EventHeaderItemClickListener(EventHeaderAdapter adapter, LsEventListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) adapter.listener.onEventBean(bean);
    }
}
