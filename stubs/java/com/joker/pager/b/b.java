// Stand-in for BannerPager's holder creator (library not served, scrambled name kept).
package com.joker.pager.b;

public interface b<VH extends a<?>> {

    VH a();
}
