/*
 * Sends debug and error messages to the Android log, under a shared tag or one the caller gives.
 */
package com.sl.myapp.util;

import android.util.Log;

import com.sl.myapp.BuildConfig;

/**
 * Debug log; silent in release builds.
 */
public class ViLogUtils {

    private static final String TAG = "myapp";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) Log.e(TAG, String.valueOf(msg));
    }
}
