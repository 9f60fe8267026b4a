/*
 * Converts dp and sp to pixels with the display density, and sets text sizes from dimension
 * resources.
 */
package com.pelrania.myutils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 → 4.5 + 0.5 → 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 按dimen资源设置字号
     */
    public static void setTextSize(Context context, TextView textView, int dimenRes) {
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
    }
}
