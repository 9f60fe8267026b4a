/*
 * Turns a NumberPicker into a picker over a string list, where the selected value is the list
 * index.
 */
package com.pelrania.myutils.wheel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Single-column text wheel over a list of strings; positions index the list.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        // Clears the old labels before changing the range. Otherwise NumberPicker could read an
        // old, shorter array against the new range, for example 3 labels against a maximum of 9.
        setDisplayedValues(null);
        setMinValue(0);
        // For 5 strings the range becomes 0 to 4. An empty list gives 0 to 0 with no labels, so
        // the plain number 0 shows.
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    public void setSelectedItemPosition(int position) {
        // With wrapping turned off, NumberPicker clamps an out-of-range position to the first or
        // last index.
        setValue(position);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }
}
