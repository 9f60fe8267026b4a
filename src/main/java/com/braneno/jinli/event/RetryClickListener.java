/*
 * Sends a retry click down the activity's failure path as onFailure(0).
 */
package com.braneno.jinli.event;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final WelcomeActivity.AdvertViewHolder viewHolder;

    RetryClickListener(WelcomeActivity.AdvertViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.activity.onFailure(0);
    }
}
