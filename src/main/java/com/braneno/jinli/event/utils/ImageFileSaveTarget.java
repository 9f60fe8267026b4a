package com.braneno.jinli.event.utils;

import e.b.a.h.a.c_2;
import e.b.a.h.b.j;

class ImageFileSaveTarget extends j<byte[]> {
    final  SdCardImageStore owner;
    final String fileName;
    ImageFileSaveTarget( SdCardImageStore owner, String fileName ) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void a(final byte[] bytes, c_2<? super byte[]> glideAnimation) {
        try {
            // Write errors are printed and swallowed, so a failed save never propagates out of
            // this callback.
            owner.writeToSdCard(fileName, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
