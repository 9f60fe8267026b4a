// Stand-in for FlycoTabLayout's tab-select listener (library not served, scrambled name kept).
package com.flyco.tablayout.a;

public interface b_2 {

    /** The selected tab was tapped again. */
    void a(int position);

    /** Another tab was tapped. */
    void b(int position);
}
