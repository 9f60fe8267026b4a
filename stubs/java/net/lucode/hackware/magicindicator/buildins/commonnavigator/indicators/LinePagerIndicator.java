// Stand-in for MagicIndicator's LinePagerIndicator (library not served): a line under the selected title that slides to the next one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private View from;
    private View to;
    private float fraction = 1;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** 2: the line has the given width; otherwise it spans the title. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /**
     * Only the first colour is kept in this stub, unlike MagicIndicator, which blends between the
     * listed colours as the pager scrolls from one title to the next.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onSelected(View title) {
        from = to == null ? title : to;
        to = title;
        fraction = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float edge(View title, boolean left) {
        float center = title.getLeft() + title.getWidth() / 2f;
        // Mode 1 spans the whole title here, as mode 0 does, unlike MagicIndicator, where mode 1
        // spans only the title's text content.
        float half = mode == 2 ? lineWidth / 2 : title.getWidth() / 2f;
        return left ? center - half : center + half;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (to == null) {
            return;
        }
        float left = edge(from, true) + (edge(to, true) - edge(from, true)) * startInterpolator.getInterpolation(fraction);
        float right = edge(from, false) + (edge(to, false) - edge(from, false)) * endInterpolator.getInterpolation(fraction);
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), roundRadius, roundRadius, paint);
    }
}
