/*
 * Row tap handler for ExpertAdapter: it starts ExpertsDetailsActivity from the adapter's context
 * with experts_id set to the bean's get_id(), whereas ExpertDetailClickListener sends
 * getExpert_id().
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui2.expert.ExpertsDetailsActivity;
import com.dalmenex.mvp.bean.ExpertBean;

class ExpertItemClickListener implements View.OnClickListener {
  final ExpertAdapter adapter;
  final ExpertBean expert;

  ExpertItemClickListener(ExpertAdapter adapter, ExpertBean expert) {
    this.adapter = adapter;
    this.expert = expert;
  }

  @Override
  public void onClick(View v) {
    adapter.context.startActivity(new Intent(adapter.context, ExpertsDetailsActivity.class)
        .putExtra("experts_id", expert.get_id()));
  }
}
