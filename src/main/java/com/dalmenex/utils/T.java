/*
 * Shows Toasts, using the XApplication instance as the Context when none is passed. Every overload
 * ends in the four-argument ToastShow.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dalmenex.base.XApplication;

/**
 * Toast工具
 */
public class T {

    public static void ToastShow(String msg) {
        ToastShow(XApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    public static void ToastShow(Context context, int resId, int duration) {
        // resId must name a string resource; it is resolved with the given context before display.
        ToastShow(context, context.getString(resId), duration);
    }

    /**
     * center为true时居中显示
     */
    public static void ToastShow(Context context, String msg, int duration, boolean... center) {
        Toast toast = Toast.makeText(context, msg, duration);
        // The varargs flag is optional; leaving it out or passing false keeps the platform's
        // default position.
        if (center.length > 0 && center[0]) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void ToastShowContent(String msg) {
        // Content toasts are always short and centred.
        ToastShow(XApplication.getInstance(), msg, Toast.LENGTH_SHORT, true);
    }

    public static void ToastShowContent(int resId) {
        ToastShowContent(XApplication.getInstance().getString(resId));
    }
}
