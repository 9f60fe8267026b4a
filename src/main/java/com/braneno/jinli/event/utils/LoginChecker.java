/*
 * Gates actions behind login. Each method asks UserManager for the login state; when the user is
 * logged out, it opens LoginActivity and returns true. A false result means the caller may
 * proceed. requireLogin also throttles repeated calls through a shared timestamp.
 */
package com.braneno.jinli.event.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.braneno.jinli.event.ui.login.LoginActivity;
import com.dalmenex.utils.UserManager;

/**
 * 登录信息检查工具
 */
public class LoginChecker {

    /**
     * Time of the last requireLogin call that was not throttled; -1 until the first such call.
     */
    private static long lastClickTime = -1;

    /**
     * 检查用户是否已经登录，未登录的话，首先转向登录页面
     */
    public static boolean requireLoginForResult(Activity activity, int requestCode) {
        if (! UserManager.getInstance().getLoginStatus()) {
            // A null activity still returns true, so the caller stops even though no screen is
            // opened.
            if (activity != null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivityForResult(intent, requestCode);
            }
            return true;
        }
        return false;
    }

    /**
     * 检查用户是否已经登录，未登录的话，首先转向登录页面；
     * 两秒内重复调用直接返回 true
     */
    public static boolean requireLogin(Context context) {
        // Calls within 2000 ms of the last accepted call return true without checking login. For
        // example, after a call accepted at 10000, a call at 11500 is blocked, while one at 12001
        // passes and restarts the window.
        if (lastClickTime > 0 && lastClickTime + 2000 >= System.currentTimeMillis()) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        if (! UserManager.getInstance().getLoginStatus()) {
            if (context != null) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * 检查用户是否已经登录，未登录的话，首先转向登录页面
     */
    public static boolean requireLoginForFragmentResult(Fragment fragment, int requestCode) {
        if (! UserManager.getInstance().getLoginStatus()) {
            if (fragment != null) {
                // Started from the fragment, so the result comes back to the fragment's
                // onActivityResult under this requestCode.
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                fragment.startActivityForResult(intent, requestCode);
            }
            return true;
        }
        return false;
    }

}
