package com.pelrania.myutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that takes no touches, so a tap on it reaches the row that holds it.
 */
public class NoClickGridView extends GridView {

    public NoClickGridView(Context context) {
        super(context);
    }

    public NoClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
