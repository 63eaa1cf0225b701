/*
 * Builds a RomInfo whose name is Build.MANUFACTURER in lower case, or unknown when that field is
 * null.
 */
package com.sl.myapp.util;

import android.os.Build;

/**
 * The phone's maker, sent with every request.
 */
public class RomUtils {

    public static RomInfo getRomInfo() {
        RomInfo info = new RomInfo();
        // toLowerCase() with no argument follows the device's default locale.
        info.name = Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER.toLowerCase();
        return info;
    }

    public static class RomInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
}
