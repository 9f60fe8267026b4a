// Stand-in for grantap's PermissionListener (library not served).
package com.example.captain_miao.grantap.listeners;

public interface PermissionListener {

    /** At least one permission was denied. */
    void permissionDenied();

    /** All permissions are granted. */
    void permissionGranted();
}
