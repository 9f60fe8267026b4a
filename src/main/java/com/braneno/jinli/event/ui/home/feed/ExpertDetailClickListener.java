/*
 * Opens ExpertsDetailsActivity from the context of the ExpertAdapter2 it holds, with experts_id
 * set to getExpert_id(). ExpertItemClickListener sends get_id() under the same key instead.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui2.expert.ExpertsDetailsActivity;
import com.dalmenex.mvp.bean.ExpertBean;

class ExpertDetailClickListener implements View.OnClickListener {
  final ExpertAdapter2 adapter;
  final ExpertBean expert;

  ExpertDetailClickListener(ExpertAdapter2 adapter, ExpertBean expert) {
    this.adapter = adapter;
    this.expert = expert;
  }

  @Override
  public void onClick(View v) {
    adapter.context.startActivity(new Intent(adapter.context, ExpertsDetailsActivity.class)
        .putExtra("experts_id", expert.getExpert_id()));
  }
}
