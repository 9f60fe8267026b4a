/*
 * Dialog button handler that opens the system app-details settings screen for this app; the
 * clicked button and the dialog are not used.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The 设置 button of the permission hint: opens this app's system settings page.
 */
public class PermissionSettingListener implements DialogInterface.OnClickListener {
    final Context context;

    public PermissionSettingListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package:<name> URI picks which app's details page the settings screen shows.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
