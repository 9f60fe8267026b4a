/*
 * Wraps a row view and caches findViewById results in a SparseArray keyed by view id, so repeated
 * binds of a recycled row skip the tree search. Each setter looks its view up through getView and
 * changes one property.
 */
package com.pelrania.myutils.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder shared by CommonAdapter and SectionAdapter; looked-up views are cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // If an id is not in the row, findViewById gives null, which is cached but reads back like
        // a miss, so the tree is searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type throws ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        // An id missing from the row gives a null view and a NullPointerException here.
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    public void setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
    }

    /**
     * Click on the whole row.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        // Sets the listener on the root item view, replacing any earlier one.
        itemView.setOnClickListener(listener);
    }
}
