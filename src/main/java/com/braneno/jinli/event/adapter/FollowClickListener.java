/*
 * Follow-icon click handler for EventListAdapter rows: after the login check, it asks the
 * adapter's itemListener to switch the event's follow state.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

class FollowClickListener implements View.OnClickListener {
    final EventListAdapter adapter;
    final ViewHolder holder;
    final String followStatus;
    final LsEventListBean eventBean;

    FollowClickListener(EventListAdapter adapter, ViewHolder holder, String followStatus, LsEventListBean eventBean) {
        this.adapter = adapter;
        this.holder = holder;
        this.followStatus = followStatus;
        this.eventBean = eventBean;
    }

    @Override
    public void onClick(View view) {
        // When requireLogin returns true, the click ends here and no update is requested.
        if (LoginChecker.requireLogin(this.adapter.context)) {
            return;
        }
        if (this.adapter.itemListener != null) {
            // The target state comes from the status string captured at bind time: "1" becomes
            // "0", and anything else becomes "1". The position, by contrast, is read at click
            // time.
            this.adapter.itemListener.onEventUpdate(this.holder.getAdapterPosition(),
                    "1".equals(this.followStatus) ? "0" : "1", this.eventBean.get_id());
        }
    }
}
