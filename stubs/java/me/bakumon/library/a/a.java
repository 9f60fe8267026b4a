// Stand-in for BulletinView's adapter (library not served, scrambled name kept).
package me.bakumon.library.a;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class a<T> {
    private final List<T> list;

    public a(Context context, List<T> list) {
        this.list = list;
    }

    /** Builds the row at a position. */
    public abstract View b(int position);

    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
