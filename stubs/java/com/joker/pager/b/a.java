// Stand-in for BannerPager's page holder (library not served, scrambled name kept).
package com.joker.pager.b;

import android.view.View;

public abstract class a<T> {
    public final View itemView;

    public a(View itemView) {
        this.itemView = itemView;
    }

    /** Binds one page. */
    public abstract void a(View view, T data, int position);
}
