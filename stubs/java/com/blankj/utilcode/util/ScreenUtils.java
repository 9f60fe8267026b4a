// Stand-in for blankj utilcode's ScreenUtils (on Maven Central, but built on AndroidX while this app uses the support library 28): getScreenWidth() is the screen width in pixels.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
