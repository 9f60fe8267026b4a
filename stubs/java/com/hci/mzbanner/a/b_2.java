// Stand-in for MZBanner's view holder (library not served, scrambled name kept).
package com.hci.mzbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {

    View a(Context context);

    void a(Context context, int position, T data);
}
