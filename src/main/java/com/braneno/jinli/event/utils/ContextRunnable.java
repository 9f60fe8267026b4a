/*
 * When run, empties Glide's on-disk image cache for the given context; Glide only permits this
 * call off the main thread.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;

class ContextRunnable implements Runnable {

    final CacheCleaner cacheCleaner;
    final Context context;

    ContextRunnable(CacheCleaner cleaner, Context context) {
        this.cacheCleaner = cleaner;
        this.context = context;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(context).clearDiskCache();
    }
}
