// Stand-in for MagicIndicator's colour-transition pager title view (library not served, scrambled name kept).
package net.lucode.hackware.magicindicator.b.b.d;

import android.content.Context;

public class b_2 extends e_2 {

    public b_2(Context context) {
        super(context);
    }
}
