/*
 * Click handler that reports an expand toggle to the owning EventListAdapter2's listener. It sends
 * the bean's current open flag, the holder's position and the event id, and does nothing while the
 * listener is null.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

class ExpandClickListener implements View.OnClickListener {
    final EventListAdapter2 adapter;
    final LsEventListBean eventBean;
    final ViewHolder holder;

    ExpandClickListener(EventListAdapter2 eventListAdapter2, LsEventListBean eventEntity, ViewHolder viewHolder) {
        this.adapter = eventListAdapter2;
        this.eventBean = eventEntity;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The position is read from the holder at click time, not at bind time.
            this.adapter.listener.onStatusChanged(this.eventBean.isOpen(), this.holder.getAdapterPosition(), this.eventBean.get_id());
        }
    }
}
