/*
 * Caches images as files in a jinliBet folder at the external storage root. cacheImage has Glide
 * load the URL, decode it as a bitmap and re-encode it to bytes, which ImageFileSaveTarget passes
 * to writeToSdCard; findCachedFile resolves the same path later. cacheImage and the
 * unmounted-storage toast use the context, which only the one-argument constructor sets.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.Glide;

/**
 * 获取本地的文件是否存在,缓存一张图片
 */
public class SdCardImageStore {
    private Context context;
    public SdCardImageStore() {
    }
    public SdCardImageStore(Context context) {
        this.context = context;
    }

    /**
     * Returns null both when external storage is not mounted and when the file is absent, so
     * callers must check for null; for fileName "a.png" it checks <root>/jinliBet/a.png.
     */
    public File findCachedFile(String fileName) throws IOException {
        String extStorageState = Environment.getExternalStorageState();
        if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File myDirectory = Environment.getExternalStorageDirectory();
            String myStorageDir = myDirectory.getCanonicalPath();
            myStorageDir = myStorageDir + "/jinliBet/" + fileName;

            File file = new File(myStorageDir);

            if (!file.exists()) {
                return null;
            }

            return file;
        } else {
            return null;
        }
    }

    /**
     * 缓存一张图片
     */
    public void cacheImage(final String fileName, final String url) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .toBytes()
                .into(new ImageFileSaveTarget(this, fileName));
    }
    public void writeToSdCard(String fileName, byte[] imageData) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File myDirectory = Environment.getExternalStorageDirectory();
            String myStorageStr = myDirectory.getCanonicalPath();

            String fileDir = myStorageStr + "/jinliBet";
            File myStorageDir = new File(fileDir);

            if (!myStorageDir.exists()) {
                // Creates the folder on the first write; an existing file of the same name is
                // overwritten.
                myStorageDir.mkdirs();
            }
            String strFilePath = fileDir + "/" + fileName;

            FileOutputStream fout = new FileOutputStream(strFilePath);
            try {
                fout.write(imageData);
            } finally {
                // Closing in finally releases the stream even when write throws, while the
                // exception still reaches the caller.
                fout.close();
            }
        } else {
            Toast.makeText(context, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
        }
    }
}
