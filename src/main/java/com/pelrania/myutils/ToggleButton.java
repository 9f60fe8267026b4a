/*
 * Draws a toggle switch and keeps its checked state. The view is its own click listener, so each
 * tap calls setChecked with the opposite value, which redraws and notifies the listener. onDraw
 * sizes everything from the view's height: the track's corner radius and the knob's radius both
 * come from half of it.
 */
package com.pelrania.myutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch drawn as a rounded track with a round knob; a tap flips it and reports the new state.
 */
public class ToggleButton extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnToggleChangedListener listener;

    public interface OnToggleChangedListener {
        void onCheckedChange(ToggleButton toggleButton, boolean isOpen);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the view registers itself here, a later setOnClickListener from outside replaces
        // the toggling.
        setOnClickListener(this);
    }

    /**
     * A change of state is reported to the listener, if one is set.
     */
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener hears only real changes, whether
        // from a tap or from code.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChange(this, checked);
        }
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100×40 view, r is 20. The knob centre sits at x 20 when off and 80 when on, with
        // radius 18 so a 2 px rim of track shows.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        // Checked fills the track orange and unchecked light grey; the knob is then drawn white on
        // top.
        paint.setColor(checked ? Color.parseColor("#FF6600") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
