/*
 * Creates banner page holders for NewsFragment by inflating top_image_item with no parent and
 * wrapping the view in the fragment's inner AdvertViewHolder.
 */
package com.braneno.jinli.event.ui.home;

import android.view.LayoutInflater;
import android.view.View;

import com.braneno.jinli.event.R;

class BannerHolderCreator implements com.joker.pager.b.b<NewsFragment.AdvertViewHolder> {
    final NewsFragment owner;


    BannerHolderCreator(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public NewsFragment.AdvertViewHolder a() {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.top_image_item, null);

        return owner.new AdvertViewHolder(view);
    }
}
