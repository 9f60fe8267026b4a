// Stand-in for grantap's permission callback (library not served, scrambled name kept).
package com.example.captain_miao.grantap.b;

public interface a_2 {

    /** At least one permission was denied. */
    void a();

    /** All permissions are granted. */
    void b();
}
