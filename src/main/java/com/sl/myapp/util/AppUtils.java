/*
 * Reads the app's package name, label and version from the Application that Utils.getApp()
 * returns. Both version lookups go through packageInfo, which turns NameNotFoundException into
 * null, so the version code falls back to -1 and the version name to an empty string.
 */
package com.sl.myapp.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package name, label and version of the running app.
 */
public class AppUtils {

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        Application app = Utils.getApp();
        // loadLabel gives a CharSequence, which String.valueOf turns into a String.
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
