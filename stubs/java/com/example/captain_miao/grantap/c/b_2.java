// Stand-in for grantap's permission check (library not served, scrambled name kept).
package com.example.captain_miao.grantap.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 {

    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
