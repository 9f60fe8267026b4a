// Stand-in for the typeface helper found under XTabLayout's package (not served, scrambled name kept): fonts from the app's assets.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;

public class e_2 {
    private static Typeface number;
    private static Typeface title;

    /** Font for figures: assets/fonts/number.ttf. */
    public static Typeface a(Context context) {
        if (number == null) {
            number = Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
        }
        return number;
    }

    /** Font for titles: assets/fonts/title.ttf. */
    public static Typeface c(Context context) {
        if (title == null) {
            title = Typeface.createFromAsset(context.getAssets(), "fonts/title.ttf");
        }
        return title;
    }
}
