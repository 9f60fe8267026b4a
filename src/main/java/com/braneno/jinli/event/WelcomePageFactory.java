/*
 * Builds pager pages for the welcome screen: each call to a() inflates image_item_welcome with no
 * parent and wraps it in a new holder.
 */
package com.braneno.jinli.event;

import android.view.LayoutInflater;
import android.view.View;

class WelcomePageFactory implements com.joker.pager.b.b<WelcomeActivity.AdvertViewHolder> {

    final WelcomeActivity activity;

    WelcomePageFactory(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public WelcomeActivity.AdvertViewHolder a() {
        View view = LayoutInflater.from(activity).inflate(R.layout.image_item_welcome, null);
        // The holder is an inner class, so it needs the activity as its enclosing instance.
        WelcomeActivity.AdvertViewHolder holder = activity.new AdvertViewHolder(view);
        return holder;
    }
}
