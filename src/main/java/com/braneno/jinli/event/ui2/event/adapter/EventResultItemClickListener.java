/*
 * Forwards a tap on an EventListAdapter2 row to that adapter's clickListener, along with the bean
 * captured at bind time. Nothing happens while clickListener is null.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventResultItemClickListener implements View.OnClickListener {
    final EventListAdapter2 adapter;
    final LsEventListBean bean;

    EventResultItemClickListener(EventListAdapter2 adapter, LsEventListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) adapter.clickListener.onEventBean(bean);
    }
}
