/*
 * Wraps the app's default SharedPreferences behind a static instance created by init. putData and
 * getData pick the typed accessor from the runtime class of the value or default, and fall back to
 * strings.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences读写，值的类型由传入的值或默认值决定
 */
public class SharedPreferencesHelper {
    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static SharedPreferencesHelper instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelper(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        // Keeping the application context means the instance does not hold on to an Activity.
        instance = new SharedPreferencesHelper(context.getApplicationContext());
    }

    public static SharedPreferencesHelper getInstance() {
        return instance;
    }

    public void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything other than Integer, Long, Boolean or Float, including a Double, is stored
            // as its toString() text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following read already sees the new value.
        editor.apply();
    }

    /**
     * The default's class must match how the key was stored. Reading an int key with a Long
     * default makes SharedPreferences throw ClassCastException.
     */
    public Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default reads the key as a String and yields null when the key is absent.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * 删除key对应的值
     */
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
