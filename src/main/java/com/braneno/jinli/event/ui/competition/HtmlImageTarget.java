/*
 * Glide bitmap target that fills the LevelListDrawable that HtmlImageGetter already handed to
 * Html. It scales the image to the TextView's width and then sets the text again so the view lays
 * out the new size.
 */
package com.braneno.jinli.event.ui.competition;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.pelrania.myutils.LogUtil;

class HtmlImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final LevelListDrawable levelDrawable;
    final IntroFragment.HtmlImageGetter imageGetter;

    HtmlImageTarget(IntroFragment.HtmlImageGetter imageGetter, LevelListDrawable levelDrawable) {
        this.imageGetter = imageGetter;
        this.levelDrawable = levelDrawable;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        if (resource != null) {
            float width = imageGetter.textView.getWidth();
            LogUtil.debug("width : " + width);
            LogUtil.debug("resource : " + resource.getWidth());
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
            // The drawable starts with no level-1 entry, so it draws nothing until this bitmap is
            // added and the level is switched to 1.
            levelDrawable.addLevel(1, 1, bitmapDrawable);
            // Scales both sides by view width over bitmap width, keeping the aspect ratio; a
            // 400x300 bitmap in a 1000 px view gives a ratio of 2.5 and bounds of 1000x750.
            float ratio = width / resource.getWidth();
            int w = (int) (resource.getWidth() * ratio);
            int h = (int) (resource.getHeight() * ratio);
            levelDrawable.setBounds(0, 0, w, h);
            levelDrawable.setLevel(1);
            imageGetter.textView.invalidate();
            // Setting the same text again makes the TextView measure its spans again, so the
            // larger image bounds take effect.
            imageGetter.textView.setText(imageGetter.textView.getText());
        }
    }
}
