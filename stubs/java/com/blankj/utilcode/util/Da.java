// Stand-in for blankj utilcode's screen helper (scrambled name Da): f() is the screen width in pixels.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class Da {
    public static int f() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
