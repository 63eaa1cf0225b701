package com.sl.myapp.util;

import android.app.Activity;
import android.app.Application;

/**
 * Keeps the application for the other utils.
 */
public class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    /**
     * Finishes every open activity except the given one.
     */
    public static void finishAllActivity(Activity except) {
        AppActivityManager.getInstance().killAllActivity(except);
    }
}
