/*
 * Builds one banner page holder by inflating top_image_item and wrapping it in a
 * HomeFragment.AdvertViewHolder.
 */
package com.braneno.jinli.event.ui.home;

import android.view.LayoutInflater;
import android.view.View;

import com.braneno.jinli.event.R;

class AdvertHolderFactory implements com.joker.pager.b.b<HomeFragment.AdvertViewHolder> {

    final HomeFragment homeFragment;

    AdvertHolderFactory(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public HomeFragment.AdvertViewHolder a() {
        View view = LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.top_image_item, null);
        // AdvertViewHolder is an inner class, so it must be created through the fragment instance
        // with homeFragment.new.
        return homeFragment.new AdvertViewHolder(view);
    }

}
