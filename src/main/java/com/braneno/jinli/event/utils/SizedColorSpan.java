/*
 * Draws a span's text in its own size and color while keeping the rest of the surrounding paint;
 * getSize measures with that same paint so layout reserves matching width.
 */
package com.braneno.jinli.event.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class SizedColorSpan extends ReplacementSpan {
    private float textSize;
    private int color;


    public SizedColorSpan(float textSize,int color) {
        this.textSize=textSize;
        this.color=color;
    }

    /**
     * Copies the given paint so the shared paint used for the rest of the line keeps its size and
     * color.
     */
    private TextPaint createTextPaint(Paint paint){
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        CharSequence sub = text.subSequence(start, end);
        Paint paint1 = createTextPaint(paint);
        paint1.getFontMetricsInt();
        canvas.drawText(sub.toString(), x, y, paint1);
    }

    /**
     * The font metrics are left untouched, so line height follows the surrounding text; the float
     * width is truncated, e.g. 42.7 px becomes 42.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        Paint paint1 = createTextPaint(paint);
        return (int) paint1.measureText(sub.toString());
    }
}
