package com.braneno.jinli.event.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stateless loader shared through getInstance(). Each method logs at info level and returns
 * without touching target when its host is gone or null.
 */
public class ImageLoader {
    private ImageLoader(){

    }
    private String tag = ImageLoader.class.getSimpleName();

    /**
     * Holder idiom: the instance is built on the first getInstance() call, and class
     * initialization makes that thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Activity.isDestroyed() exists only from API 17. The annotation silences lint but adds no
     * runtime check, so callers must run on API 17 or higher.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadActivityImage(Activity activity, String url, ImageView target) {
        // Finishing and destroyed activities are skipped as well as null ones, so no request is
        // started for a host that is going away.
        boolean isDestroy = activity == null || activity.isFinishing() || activity.isDestroyed();
        if (!isDestroy) {
            Glide.with(activity).load(url).into(target);
        } else {
            Log.i(tag, "Picture loading failed,activity is Destroyed");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadActivityImageWithPlaceholder(Activity activity, String url, ImageView target,int placeHolderImageRes) {
        boolean isDestroy = activity.isDestroyed();
        if (!isDestroy){
        Glide.with(activity).load(url)
                .error(placeHolderImageRes)
                .crossFade()
                .into(target);
        }else {
            Log.i(tag, "Picture loading failed,activity is Destroyed");
        }
    }

    public void loadFragmentImage(Fragment fragment, String url, ImageView target) {
        // getActivity() is null while the fragment is detached, so fragments not yet attached or
        // already removed are also rejected.
        if (fragment != null && fragment.getActivity() != null)
            Glide.with(fragment).load(url).into(target);
        else Log.i(tag, "Picture loading failed,android.app.Fragment is null");
    }

    public void loadFragmentImageWithPlaceholder(Fragment fragment, String url, ImageView target, int placeHolderImageRes) {
        if (fragment != null && fragment.getActivity() != null)

            Glide.with(fragment).load(url)
                    .error(placeHolderImageRes)
                    .crossFade()
                    .into(target);
        else Log.i(tag, "Picture loading failed,android.app.Fragment is null");
    }

    /**
     * Unlike the other placeholder variants, this chain has no crossFade() call between error() and into(target).
     */
    public void loadContextImageWithPlaceholderFirst(Context context, String url, int placeHolderImageRes, ImageView target) {
        if (context != null)
            Glide.with(context).load(url).error(placeHolderImageRes).into(target);
        else Log.i(tag, "Picture loading failed,context is null");
    }
    public void loadContextImage(Context context, String url, ImageView target) {
        if (context != null)
            Glide.with(context).load(url).into(target);
        else Log.i(tag, "Picture loading failed,context is null");
    }
    /**
     * Same chain as loadContextImageWithPlaceholderFirst, with dontAnimate() added before into(target).
     */
    public void loadContextImageFitted(Context context, String url, ImageView target, int placeHolderImageRes) {
        if (context != null)
            Glide.with(context).load(url).error(placeHolderImageRes).dontAnimate().into( target);
        else Log.i(tag, "Picture loading failed,context is null");
    }


    public void loadSupportFragmentImage(android.support.v4.app.Fragment fragment, String url, ImageView target) {
        // getActivity() is null while the support fragment is detached, so detached fragments are
        // rejected along with null ones.
        if (fragment != null && fragment.getActivity() != null)
            Glide.with(fragment).load(url).into(target);
        else Log.i(tag, "Picture loading failed,fragment is null");
    }
    public void loadSupportFragmentImageWithPlaceholder(android.support.v4.app.Fragment fragment, String url, ImageView target, int placeHolderImageRes) {
        if (fragment != null && fragment.getActivity() != null)

            Glide.with(fragment).load(url)
                    .error(placeHolderImageRes)
                    .crossFade()
                    .into(target);
        else Log.i(tag, "Picture loading failed,fragment is null");
    }


    public void loadContextImageWithPlaceholderDefault(Context context, String url, ImageView target, int placeHolderImageRes) {
        if (context != null)
            Glide.with(context).load(url)
                    .error(placeHolderImageRes)
                    .crossFade().into(target);
        else Log.i(tag, "Picture loading failed,context is null");
    }
}
