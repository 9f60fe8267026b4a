/*
 * Click handler for one event row; it keeps the row's holder and bean so that a tap calls
 * EventViewHolder.openDetails for that event.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;

import com.dalmenex.mvp.bean.LsEventListBean;

class EventItemClickListener implements View.OnClickListener {
  final EventListAdapter.EventViewHolder holder;
  final LsEventListBean bean;

  EventItemClickListener(EventListAdapter.EventViewHolder holder, LsEventListBean bean) {
    this.holder = holder;
    this.bean = bean;
  }

  @Override public void onClick(View v) {
    holder.openDetails(bean);
  }
}
