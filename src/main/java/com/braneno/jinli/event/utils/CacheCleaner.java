/*
 * Deletes and measures the app's cached data: Glide's in-memory and on-disk image caches, WebView
 * cache folders and databases, and an app database. clearAllCache runs clearImageCache, then
 * clearWebViewCache, then drops the database. clearWebViewCache empties and removes the whole
 * internal cache directory, so it also takes the image disk cache folder with it. getCacheSize
 * walks that image folder recursively through getFolderSize and formats the byte total with
 * formatSize. Deletion works bottom-up, so each directory is already empty when File.delete is
 * called on it.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * <p>缓存清除工具</p>
 */
public class CacheCleaner {

    /**
     * Created lazily on the first getInstance call and reused afterwards; the class keeps no other
     * state.
     */
    private static CacheCleaner instance;

    public static CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    /**
     * 转换文件大小
     */
    private static String formatSize(double fileS) {
        // Picks the largest unit the size reaches, divides by it and rounds half-up to two
        // decimals. For example, 1536 bytes gives 1536 / 1024 = 1.5, printed as "1.50KB". Below
        // 1024 the double is printed unrounded, so 500 bytes reads "500.0Byte".
        double kb = 1024.0;
        double mb = kb * 1024.0;
        double gb = mb * 1024.0;
        double tb = gb * 1024.0;
        if (fileS < kb) {
            return fileS + "Byte";
        } else if (fileS < mb) {
            BigDecimal sss = new BigDecimal(Double.toString(fileS / kb));
            return sss.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } else if (fileS < gb) {
            BigDecimal sss = new BigDecimal(Double.toString(fileS / mb));
            return sss.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else if (fileS < tb) {
            BigDecimal sss = new BigDecimal(Double.toString(fileS / gb));
            return sss.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            BigDecimal sss = new BigDecimal(fileS / tb);
            return sss.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    /**
     * 删除文件/文件夹
     */
    private void deleteFiles(String filePath, boolean deleteFolder) {
        try {
            // Null or empty paths are skipped without touching the file system.
            if (! TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                //如果是文件夹，递归删除
                if (file.isDirectory()) {
                    // Children are removed depth-first, always with deleteFolder true, so nested
                    // directories are deleted once they are empty.
                    File[] files = file.listFiles();
                    for (File f : files) {
                        deleteFiles(f.getAbsolutePath(), true);
                    }
                }
                //删除当前空文件夹
                if (deleteFolder) {
                    // A directory is removed only when no entries remain, because File.delete
                    // fails on a non-empty directory. A missing path is not a directory, and
                    // delete just returns false for it.
                    if (! file.isDirectory() || file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets no signal that deletion
            // stopped part way.
            e.printStackTrace();
        }
    }

    /**
     * 获取文件夹大小
     */
    private long getFolderSize(File file){
        long size = 0;
        try {
            File[] files = file.listFiles();
            // A missing path or a plain file lists as null and adds 0, so passing a file yields 0
            // rather than its own length.
            if (files != null) {
                for (File f : files) {
                    // Sums file lengths and recurses into subfolders; directory entries themselves
                    // add no bytes.
                    size += f.isDirectory() ? getFolderSize(f) : f.length();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context) {
        clearImageCache(context);
        clearWebViewCache(context);
        // Drops the app database named data.db through the Context, after both cache sweeps.
        context.deleteDatabase("data.db");
    }

    /**
     * 清除目录下的所有文件和文件夹
     */
    public void clearDirectory(File dir) {
        // Recurses before deleting, so each subdirectory is empty when delete runs; dir itself is
        // kept and only its contents go.
        for (File file: dir.listFiles()) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /**
     * 清除图片缓存
     */
    public void clearImageCache(Context context) {
        clearMemoryCache(context);
        // Uses the internal cache dir, the same one getCacheSize reads.
        String diskCacheDir = context.getCacheDir() + "/image_manager_disk_cache";
        // deleteFolder true also removes the cache folder itself once it has been emptied.
        deleteFiles(diskCacheDir, true);
    }

    /**
     * 清除磁盘图片缓存
     */
    public void clearDiskCache(Context context) {
        try {
            // Glide's disk clearing must run off the main thread. On the main looper the work is
            // handed to a new thread running ContextRunnable; background callers clear directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new ContextRunnable(this, context)).start();
            } else {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存图片缓存
     */
    public void clearMemoryCache(Context context) {
        try {
            // Glide's memory clearing must run on the main thread, so from any other thread this
            // method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                com.bumptech.glide.Glide.get(context).clearMemory();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除当前 WebView
     */
    public void clearWebViewCache(Context context) {
        File webViewCacheDir = context.getCacheDir();
        // Empties the internal cache directory and then deletes the emptied directory itself,
        // which wipes every cached file, not only WebView data.
        if(webViewCacheDir.exists() && webViewCacheDir.isDirectory()) {
            clearDirectory(webViewCacheDir);
            webViewCacheDir.delete();
        }
        //webview缓存文件
        String appCacheDir = context.getCacheDir().getParentFile().getPath() + "/app_webview";
        webViewCacheDir = new File(appCacheDir);
        if(webViewCacheDir.exists() && webViewCacheDir.isDirectory()) {
            clearDirectory(webViewCacheDir);
            webViewCacheDir.delete();
        }
        //WebView 缓存数据库
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        context.deleteDatabase("webview_core_x5.db");
        context.deleteDatabase("webview_core_x5.db-journal");
    }

    /**
     * 获取图片缓存大小
     */
    public String getCacheSize(Context context) {
        try {
            // Measures the same folder that clearImageCache deletes, so the result reads "0.0Byte"
            // after clearing.
            File diskCacheFile = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long total = getFolderSize(diskCacheFile);
            return formatSize(total);
        } catch(Exception e) {
            e.printStackTrace();
            // On failure an empty string is returned, with no unit suffix.
            return "";
        }
    }

}
