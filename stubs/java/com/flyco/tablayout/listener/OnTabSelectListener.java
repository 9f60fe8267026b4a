// Stand-in for FlycoTabLayout's OnTabSelectListener (library not served).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** The selected tab was tapped again. */
    void onTabReselect(int position);

    /** Another tab was tapped. */
    void onTabSelect(int position);
}
