/*
 * Follow-toggle click handler for EventListAdapter2 rows. After the login check, it sends the
 * adapter's listener the row position, the current follow status as a string, the event id and a
 * message resource.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

class FollowToggleClickListener implements View.OnClickListener {
    final EventListAdapter2 adapter;
    final ViewHolder holder;
    final LsEventListBean eventBean;

    FollowToggleClickListener(EventListAdapter2 eventListAdapter2, ViewHolder viewHolder, LsEventListBean eventEntity) {
        this.adapter = eventListAdapter2;
        this.holder = viewHolder;
        this.eventBean = eventEntity;
    }

    @Override
    public void onClick(View view) {
        if (LoginChecker.requireLogin(this.adapter.context)) {
            return;
        }
        if (this.adapter.listener != null) {
            // is_follow is unboxed here, so it must be non-null. A value of 0 selects
            // guanZhuAction1 and any other value selects guanZhuAction0. The status string carries
            // the current value, not the target.
            this.adapter.listener.onOddSelected(this.holder.getAdapterPosition(),
                    String.valueOf(this.eventBean.getIs_follow()),
                    this.eventBean.get_id(),
                    this.eventBean.getIs_follow().intValue() == 0
                            ? R.string.guanZhuAction1
                            : R.string.guanZhuAction0);
        }
    }
}
