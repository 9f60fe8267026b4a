/*
 * Binds a list to RecyclerView rows. getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder passes the item to the
 * subclass's convert. With MultiItemTypeSupport the id is chosen per item; otherwise the single
 * layoutId serves every row.
 */
package com.pelrania.myutils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, or one per item through MultiItemTypeSupport.
 * Subclasses bind a row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public List<T> data;
    protected int layoutId;
    /**
     * When set, it takes precedence over layoutId, which stays 0 in the multi-type constructor.
     */
    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this.context = context;
        this.data = data;
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport != null ? multiItemTypeSupport.getLayoutId(data.get(position), position) : layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it must be a valid layout resource.
        // attachToRoot false leaves adding the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty. data is used directly, so after changing it the adapter must
        // be notified for rows to update.
        return data == null ? 0 : data.size();
    }
}
