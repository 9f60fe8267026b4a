/*
 * Supplies the banner pager with item views. Each call inflates the banner image layout and wraps
 * it in a holder tied to the owning fragment.
 */
package com.braneno.jinli.event.ui2.expert;

import android.view.LayoutInflater;
import android.view.View;

import com.braneno.jinli.event.R;

class BannerViewCreator implements com.joker.pager.b.b<ExpertsPlanFragment.BannerViewHolder> {
    private final ExpertsPlanFragment fragment;

    BannerViewCreator(ExpertsPlanFragment fragment) { this.fragment = fragment; }

    @Override
    public ExpertsPlanFragment.BannerViewHolder a() {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.top_image_item, null);
        // The holder is an inner class, so it needs the fragment instance.
        return fragment.new BannerViewHolder(view);
    }
}
