package com.pelrania.myutils.adapter;

/**
 * Picks the row layout per item; the layout id is also the view type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(T item, int position);
}
