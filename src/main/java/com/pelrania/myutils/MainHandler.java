/*
 * Lazily creates one shared Handler on the main looper and uses it to run callbacks after a delay.
 */
package com.pelrania.myutils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs delayed callbacks on the main thread.
 */
public class MainHandler {
    private static volatile MainHandler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ActionCallback {
        void onAction();
    }

    public static MainHandler getInstance() {
        // Double-checked locking; volatile makes the fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public void postDelayed(long delayMillis, final ActionCallback callback) {
        // The callback runs on the main thread after at least delayMillis. Nothing here keeps the
        // Runnable so it could be removed later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAction();
            }
        }, delayMillis);
    }
}
