/*
 * Returns the app's external cache directory when shared storage is mounted and the context
 * reports one, otherwise the internal cache directory.
 */
package com.dalmenex.kit;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DataHelper {

    /**
     * 有SD卡时用外部缓存目录，否则用内部缓存目录
     */
    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }
}
