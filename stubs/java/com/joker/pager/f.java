// Stand-in for BannerPager's options and their builder (library not served, scrambled names kept).
package com.joker.pager;

import android.content.Context;

public class f {
    final boolean loop;
    final int indicatorSpacing;

    f(a builder) {
        loop = builder.loop;
        indicatorSpacing = builder.indicatorSpacing;
    }

    public static class a {
        private final float density;
        private boolean loop = true;
        private int indicatorSpacing;

        public a(Context context) {
            density = context.getResources().getDisplayMetrics().density;
            indicatorSpacing = (int) (6 * density);
        }

        /** Whether automatic turning wraps from the last page to the first. */
        public a b(boolean loop) {
            this.loop = loop;
            return this;
        }

        /** Space around each indicator dot, in dp. */
        public a e(int spacingDp) {
            indicatorSpacing = (int) (spacingDp * density);
            return this;
        }

        public f a() {
            return new f(this);
        }
    }
}
