/*
 * Forwards a tap on an expert's follow button to the adapter's SpecialSelectCallback, passing the
 * row position and 0.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;

import com.braneno.jinli.event.utils.LoginChecker;

class FollowClickListener implements View.OnClickListener {
  final ExpertAdapter adapter;
  final int position;

  FollowClickListener(ExpertAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The callback runs only when LoginChecker.requireLogin returns false.
    if (!LoginChecker.requireLogin(adapter.context))
      adapter.listener.onSpecialSelected(position, 0);
  }
}
