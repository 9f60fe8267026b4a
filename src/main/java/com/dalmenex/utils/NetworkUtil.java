/*
 * Reads the active network from the ConnectivityManager to tell whether the device is connected
 * and over which network type.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 移动数据，1 WIFI，-1 无网络
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected counts as none and gives -1; otherwise the
        // value is the network's ConnectivityManager type constant.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no active network, so both public methods return their
        // no-network result.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
