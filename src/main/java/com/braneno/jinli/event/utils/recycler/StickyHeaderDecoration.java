/*
 * Item decoration that draws a section header above the first item of each section and pins the
 * current section's header to the top of the list. getItemOffsets leaves a gap the height of the
 * header above each section's first item. onDrawOver draws that section's header just above each
 * visible child whose header id differs from the last one drawn. Header holders are built once per
 * header id, cached and rebound on each use; an id of -1 means no header.
 */
package com.braneno.jinli.event.utils.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 吸顶分割线
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private StickyHeaderAdapter adapter;
    /**
     * One measured holder per header id, reused across frames.
     */
    private LongSparseArray<RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        this.headerCache = new LongSparseArray();
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits in the gap reserved above its child.
        int top = (int) child.getY() - headerHeight;
        // Only the topmost visible child's header sticks; it is clamped to 0 or pushed up by the
        // next section.
        if (layoutPos == 0) {
            int count = parent.getChildCount();
            long currentId = this.adapter.getHeaderId(adapterPos);

            for (int i = 1; i < count; ++i) {
                int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (adapterPosHere != -1) {
                    long nextId = this.adapter.getHeaderId(adapterPosHere);
                    if (nextId != currentId) {
                        View next = parent.getChildAt(i);
                        // Example: with both headers 40 px high and the next child at y 60, 60 -
                        // 80 = -20, so the pinned header is drawn 20 px above the top; at y 120
                        // the offset is 40 and the normal clamp applies.
                        int offset = (int) next.getY() - (headerHeight + this.getHeaderViewHolder(parent, adapterPosHere).itemView.getHeight());
                        if (offset < 0) {
                            return offset;
                        }
                        break;
                    }
                }
            }

            // Example: a child at y 10 with a 40 px header gives -30, which is clamped to 0 so the
            // header stays fully on screen.
            top = Math.max(0, top);
        }
        return top;
    }

    /**
     * Looks up by header id, so every position of one section shares a holder, which is bound to
     * whichever position asked last.
     */
    private RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int adapterPos) {
        long key = this.adapter.getHeaderId(adapterPos);
        RecyclerView.ViewHolder holder = this.headerCache.get(key);
        if (holder == null) {
            holder = this.adapter.createHeaderHolder(parent);

            View header = holder.itemView;
            this.adapter.bindHeaderHolder(holder, adapterPos);
            // Width is resolved against the list's width minus horizontal padding and the header's
            // layout params; height is unbounded, so the header takes its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laying the view out at (0,0) gives it a size, so getHeight works and draw renders it
            // without attaching it to the list.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            this.headerCache.put(key, holder);

        } else {
            // Rebinding on every lookup lets a cached holder show the data for the position being
            // asked about.
            this.adapter.bindHeaderHolder(holder, adapterPos);
        }

        return holder;
    }

    public boolean isHeaderPosition(int position) {
        return this.adapter.getHeaderId(position) != -1;
    }

    protected boolean isFirstInSection(int pos) {
        // A position starts a section when it is the first position or its id differs from the
        // previous position's id.
        return pos == 0 || this.adapter.getHeaderId(pos) != this.adapter.getHeaderId(pos - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(child);
        // Only the first item of a section that has a header gets a top inset, equal to the
        // header's measured height; every other item gets none.
        outRect.set(0, pos != -1 && this.isHeaderPosition(pos) && this.isFirstInSection(pos) ? this.getHeaderViewHolder(parent, pos).itemView.getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Starts at -1 so the first visible item with a header is always drawn; ids of -1 are
        // already filtered out by isHeaderPosition.
        long previousHeaderId = -1L;

        for (int layoutPos = 0; layoutPos < childCount; ++layoutPos) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos != -1 && this.isHeaderPosition(adapterPos)) {
                long headerId = this.adapter.getHeaderId(adapterPos);
                // Consecutive children of one section draw its header only once, at the first of
                // them.
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    View header = this.getHeaderViewHolder(parent, adapterPos).itemView;
                    // save and restore keep this translation from affecting later headers drawn on
                    // the same canvas.
                    canvas.save();
                    int left = child.getLeft();
                    int top = this.getHeaderTop(parent, child, header, adapterPos, layoutPos);
                    canvas.translate((float) left, (float) top);
                    header.setTranslationX((float) left);
                    header.setTranslationY((float) top);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }

    }
}
