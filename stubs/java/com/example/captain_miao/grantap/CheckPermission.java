// Stand-in for grantap's CheckPermission (library not served): asks Android, then calls back granted or denied.
package com.example.captain_miao.grantap;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.captain_miao.grantap.listeners.PermissionListener;

public class CheckPermission {
    private final Context context;
    private String[] permissions = {};
    private PermissionListener listener;

    private CheckPermission(Context context) {
        this.context = context;
    }

    public static CheckPermission from(Context context) {
        return new CheckPermission(context);
    }

    public CheckPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public CheckPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Sends the request; the answer goes to the listener. */
    public void check() {
        if (com.example.captain_miao.grantap.utils.PermissionUtils.hasSelfPermissions(context, permissions)) {
            listener.permissionGranted();
        } else if (context instanceof Activity) {
            Request request = new Request();
            request.permissions = permissions;
            request.listener = listener;
            ((Activity) context).getFragmentManager().beginTransaction().add(request, "grantap").commitAllowingStateLoss();
        } else {
            listener.permissionDenied();
        }
    }

    /** Headless fragment that receives Android's answer. */
    public static class Request extends Fragment {
        String[] permissions;
        PermissionListener listener;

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
            if (granted) listener.permissionGranted(); else listener.permissionDenied();
        }
    }
}
