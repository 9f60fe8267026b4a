package com.braneno.jinli.event.utils.wrapRecycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Pads every item by the pixel values under top_decoration, bottom_decoration, left_decoration
 * and right_decoration; a missing key counts as 0.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<String, Integer> spaces;

    public SpaceItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int space(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }
}
