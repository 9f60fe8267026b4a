/*
 * Static shortcut that forwards a keyed read, with its default value, to the
 * SharedPreferencesHelper.getInstance() object.
 */
package com.dalmenex.kit;

import com.dalmenex.utils.SharedPreferencesHelper;

public class PreferencesUtil {

    /**
     * 读取缓存，类型由默认值决定
     */
    public static Object getData(String key, Object defValue) {
        return SharedPreferencesHelper.getInstance().getData(key, defValue);
    }
}
