/*
 * Reads and writes one value at a time in the private share_data preferences file, opened through
 * BasicApp's context. instanceof checks on the value or the default pick the typed
 * SharedPreferences call. A key must be read with a default of the type it was written with.
 */
package com.sl.myapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sl.myapp.BasicApp;

/**
 * App-wide settings in one SharedPreferences file. The type stored or read follows the runtime
 * type of the value or of the default.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return BasicApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getParam right afterwards already sees the new value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, including null, reads a String; a default of another type, such as a
        // Double, fails this cast with ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
