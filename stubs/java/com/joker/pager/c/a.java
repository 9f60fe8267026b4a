// Stand-in for BannerPager's page click listener (library not served, scrambled name kept).
package com.joker.pager.c;

public interface a {

    void a(int pagePosition, int position);
}
