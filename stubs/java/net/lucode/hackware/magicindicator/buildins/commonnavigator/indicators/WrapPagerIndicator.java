// Stand-in for MagicIndicator's WrapPagerIndicator (library not served): a filled rounded block behind the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int verticalPadding;
    private View title;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    @Override
    public void onSelected(View title) {
        // Jumps straight to the new title in this stub, unlike MagicIndicator, which slides the
        // block between titles as the pager scrolls.
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title != null) {
            float radius = (title.getHeight() - 2f * verticalPadding) / 2;
            canvas.drawRoundRect(title.getLeft(), title.getTop() + verticalPadding, title.getRight(),
                    title.getBottom() - verticalPadding, radius, radius, paint);
        }
    }
}
