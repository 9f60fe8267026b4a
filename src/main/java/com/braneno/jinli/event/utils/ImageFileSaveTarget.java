/*
 * Glide callback that takes the downloaded image bytes and has the owning SdCardImageStore write
 * them under fileName; any write failure is printed and swallowed, so nothing propagates back into
 * Glide.
 */
package com.braneno.jinli.event.utils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ImageFileSaveTarget extends SimpleTarget<byte[]> {
    final  SdCardImageStore owner;
    final String fileName;
    ImageFileSaveTarget( SdCardImageStore owner, String fileName ) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(final byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
        try {
            owner.writeToSdCard(fileName, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
