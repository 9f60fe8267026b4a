/*
 * Contract through which the sticky-header decoration asks each position's section id and builds
 * and binds that section's header view.
 */
package com.braneno.jinli.event.utils.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long NO_ID = -1;

    long getHeaderId(int position);

    T createHeaderHolder(ViewGroup parent);

    void bindHeaderHolder(T holder, int position);
}
