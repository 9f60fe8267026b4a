// Stand-in for grantap's permission request (library not served, scrambled name kept): asks Android, then calls back granted or denied.
package com.example.captain_miao.grantap;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.captain_miao.grantap.b.a_2;

public class c_2 {
    private final Context context;
    private String[] permissions = {};
    private a_2 listener;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public c_2 a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public c_2 a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Sends the request; the answer goes to the listener. */
    public void a() {
        if (com.example.captain_miao.grantap.c.b_2.a(context, permissions)) {
            listener.b();
        } else if (context instanceof Activity) {
            Request request = new Request();
            request.permissions = permissions;
            request.listener = listener;
            ((Activity) context).getFragmentManager().beginTransaction().add(request, "grantap").commitAllowingStateLoss();
        } else {
            listener.a();
        }
    }

    /** Headless fragment that receives Android's answer. */
    public static class Request extends Fragment {
        String[] permissions;
        a_2 listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) listener.b(); else listener.a();
        }
    }
}
