/*
 * Checks whether location is available and opens the system location settings. The first method
 * returns true if either the GPS or the network provider is enabled. The second starts the
 * settings screen for a result under the caller's request code.
 */
package com.sl.myapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * 位置相关工具类
 *
 */

public class LocationUtils {

    /**
     * 检测GPS或网络定位是否打开
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider alone is enough. For example, GPS off with network on still returns
        // true.
        return gps_enabled || network_enabled;
    }

    /**
     * 跳转GPS设置
     */
    public static void goLocationSetting(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen's return reaches the activity's onActivityResult under the given
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

}
