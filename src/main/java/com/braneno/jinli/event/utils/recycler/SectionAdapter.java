/*
 * RecyclerView adapter that shows an optional header row, the items and an optional footer row, or
 * a single empty-state row when the list is empty; it also serves sticky section headers. A header
 * or footer row exists only when its enabled flag is on and its layout has been set, and the
 * header shifts every item index by one. View types -1, -2 and -3 mark header, footer and empty
 * rows. Item rows use a layout resource id as their view type, which onCreateViewHolder inflates
 * directly.
 */
package com.braneno.jinli.event.utils.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrania.myutils.adapter.ViewHolder;

import java.util.List;

/**
 * Adapter with an optional header row, footer row and empty-state row. It also feeds sticky
 * headers: itemLayoutId is the header layout and getHeaderId(T) gives the section id.
 */
public abstract class SectionAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements StickyHeaderAdapter<ViewHolder> {
    public Context context;
    /**
     * Same list the caller passed; a size of 0 switches the adapter to empty-state mode.
     */
    protected List<T> items;
    /**
     * -1 means no empty layout, in which case an empty list shows no rows at all.
     */
    private int emptyLayoutId = -1;
    private int layoutId = -1;
    /**
     * Layout inflated for sticky section headers; -1 turns them off.
     */
    private int itemLayoutId = -1;
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_EMPTY = -3;
    /**
     * Only ever holds key -1 (footerLayouts only key -2), so size() is 0 or 1 and doubles as the
     * number of rows it adds.
     */
    private SparseIntArray headerLayouts = new SparseIntArray();
    private SparseIntArray footerLayouts = new SparseIntArray();
    private boolean multiTypeEnabled;
    private boolean headerEnabled;
    private boolean footerEnabled;

    /**
     * Returns the -1 sentinel used throughout for unset layout ids and absent section ids.
     */
    public static int getNoValue() {
        return -1;
    }

    @Override
    public ViewHolder createHeaderHolder(ViewGroup parent) {
        // Inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(this.context).inflate(this.itemLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindHeaderHolder(ViewHolder holder, int position) {
        // No section header is bound when the item layout is unset, the list is empty, the
        // position is the footer row, or the position is 0 while a header layout is set. The
        // enabled header row is taken off the position before indexing items.
        int offset = this.headerEnabled ? this.headerLayouts.size() : 0;
        if (-1 == this.itemLayoutId) return;
        if (this.items.size() == 0) return;
        if (position - offset == this.items.size()) return;
        if (this.headerLayouts.size() > 0 && position == 0) return;
        this.bindItem(holder, this.items.get(position - offset));
    }

    @Override
    public long getHeaderId(int position) {
        // Same guards and offset as bindHeaderHolder.
        int offset = this.headerEnabled ? this.headerLayouts.size() : 0;
        if (-1 == this.itemLayoutId) return -1;
        if (this.items.size() == 0) return -1;
        if (position - offset == this.items.size()) return -1;
        if (this.headerLayouts.size() > 0 && position == 0) return -1;
        return this.getHeaderId(this.items.get(position - offset));
    }

    /**
     * The default -1 equals StickyHeaderAdapter.NO_ID, so no item starts a section until a
     * subclass overrides this.
     */
    public long getHeaderId(T item) {
        return -1;
    }

    public SectionAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setEmptyLayout(int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    /**
     * Turning the header on without a header layout adds no row, since the offset is
     * headerLayouts.size().
     */
    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public boolean isHeaderEnabled() {
        return this.headerEnabled;
    }

    public void setHeaderLayout(int layoutId) {
        // Key -1 is fixed, so calling this again replaces the layout rather than adding a second
        // header row.
        this.headerLayouts.put(-1, layoutId);
    }

    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    public void setFooterLayout(int layoutId) {
        this.footerLayouts.put(-2, layoutId);
    }

    public void bindHeader(ViewHolder holder) {
    }

    public void bindFooter(ViewHolder holder) {
    }

    public void bindEmpty(ViewHolder holder) {
    }

    /**
     * With multi-type enabled, the result is both the view type and the layout to inflate; the
     * default -1 matches the header type, so onCreateViewHolder would inflate the header layout
     * for such rows.
     */
    public int getItemViewTypeForItem(T item) {
        return -1;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Fills a sticky header holder from the item at its position; the default does nothing.
     */
    public void bindItem(ViewHolder holder, T item){}

    public void setMultiTypeEnabled(boolean multiTypeEnabled) {
        this.multiTypeEnabled = multiTypeEnabled;
    }

    public void setItemLayout(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first, so header and footer rows disappear while the list is
        // empty.
        if (this.items.size() == 0) {
            return -3;
        } else if (this.headerLayouts.size() > 0 && position == 0 && this.headerEnabled) {
            return -1;
        } else if (position == this.items.size() + (this.headerEnabled ? this.headerLayouts.size() : 0)) {
            // footerEnabled is not checked here because the footer position lies outside
            // getItemCount when the footer is off; for example, 3 items with the header on put the
            // footer at 3 + 1 = 4, and positions 1 to 3 map to items 0 to 2.
            return -2;
        } else {
            return this.multiTypeEnabled ? this.getItemViewTypeForItem(this.items.get(position - (this.headerEnabled ? this.headerLayouts.size() : 0))) : this.layoutId;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type -3 without an empty layout does not arise, because getItemCount is 0 for an empty
        // list in that case.
        if (-3 == viewType && this.emptyLayoutId != -1) {
            view = LayoutInflater.from(parent.getContext()).inflate(this.emptyLayoutId, parent, false);
        } else if (-1 == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(this.headerLayouts.get(-1), parent, false);
        } else if (-2 == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(this.footerLayouts.get(-2), parent, false);
        } else {
            // Item view types are layout resource ids, so they are inflated as they are.
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.items.size() == 0) {
            this.bindEmpty(holder);
        } else if (this.headerLayouts.size() > 0 && position == 0 && this.headerEnabled) {
            this.bindHeader(holder);
        } else if (position == (this.items.size() + (this.headerEnabled ? this.headerLayouts.size() : 0))) {
            this.bindFooter(holder);
        } else {
            // The position passed to convert is the item index, with the header row already
            // subtracted.
            this.convert(holder, this.items.get(position - (this.headerEnabled ? this.headerLayouts.size() : 0)),
                    position - (this.headerEnabled ? this.headerLayouts.size() : 0));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with header and footer enabled and their layouts set give 3 + 1 + 1 =
        // 5; an empty list gives 1 with an empty layout and 0 without.
        return this.items.size() == 0 ?
                (this.emptyLayoutId == -1 ? 0 : 1) :
                (this.items.size() + (this.headerEnabled ? this.headerLayouts.size() : 0) + (this.footerEnabled ? this.footerLayouts.size() : 0));
    }
}
