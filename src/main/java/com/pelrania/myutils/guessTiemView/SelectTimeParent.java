/*
 * Builds one clickable text tab for each TimeItem inside a single horizontal LinearLayout and
 * paints each tab by its item's selected flag. The selection state lives in the caller's TimeItem
 * objects. A tap rewrites every item's flag, repaints, then tells the listener the tapped index.
 * setTimeData must run before any tap can happen, because select and refresh read the list it
 * stores.
 */
package com.pelrania.myutils.guessTiemView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Horizontal row of day tabs. A tap selects the tab (only one is selected) and reports its
 * position to the listener.
 */
public class SelectTimeParent extends HorizontalScrollView {
    /**
     * A HorizontalScrollView holds a single direct child, so the tabs go in this layout. Child i
     * is always the tab for items.get(i), and refresh relies on that pairing.
     */
    private final LinearLayout container;
    private List<TimeItem> items;
    private SelectTimeListener listener;

    public interface SelectTimeListener {
        void onTimeSelected(int position);
    }

    public SelectTimeParent(Context context) {
        this(context, null);
    }

    public SelectTimeParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setSelectTimeListener(SelectTimeListener listener) {
        this.listener = listener;
    }

    public void setTimeData(List<TimeItem> items) {
        this.items = items;
        // Clearing first means a repeated call replaces the old tabs instead of appending to them.
        container.removeAllViews();
        // Converts 12 dp to pixels for the current screen. At density 2.0 that is 24 px on the
        // sides and 12 px on the top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index, so each click listener keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getLabel());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flags are updated before the listener runs, so the listener already sees
                    // the new selection. The listener is also called when the tapped tab was
                    // already selected.
                    select(position);
                    if (listener != null) {
                        listener.onTimeSelected(position);
                    }
                }
            });
            container.addView(tab);
        }
        // Before any tap, the flags are painted as the items arrived. Until the first tap, none or
        // several tabs may look selected.
        refresh();
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = items.get(i).isSelected();
            // One fixed colour and a bold face mark the selected tab; every other tab gets a
            // second colour and the normal face.
            tab.setTextColor(selected ? Color.parseColor("#FF6600") : Color.parseColor("#6E6E6E"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
