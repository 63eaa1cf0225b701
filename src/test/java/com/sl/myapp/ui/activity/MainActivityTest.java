/*
 * Logs in a user with a full profile while location is granted, GPS has a last known fix and the
 * geocoder shadow returns a set address. It then checks the main screen's texts and tab switching.
 * Finally it answers the screen's permission request and checks that the position, city and
 * address reach the server.
 */
package com.sl.myapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sl.myapp.AppTest;
import com.sl.myapp.HostShadows;
import com.sl.myapp.R;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Locale;

public class MainActivityTest extends AppTest {

    @Test
    public void theMainScreenShowsItsPagesAndSendsTheKnownLocation() {
        // Both location permissions are granted, and GPS is given a fix at 31.23, 121.47, so a
        // location read on the main screen finds a position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        address.setFeatureName("人民广场");
        address.setAddressLine(0, "上海市黄浦区人民大道120号");
        // The geocoder shadow returns this address for any position; endProcess sets it back to
        // null after the test.
        HostShadows.Geocoder.address = address;

        // The account already has a nickname, birthday and avatar, so logging in lands on
        // MainActivity.
        Activity main = login(loginScreen(), profileAccount("小芳"), PASSWORD);
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main).containsAll(Arrays.asList("海滩", "我的瓶子", "我的", "扔一个", "3", "捞一个", "小芳", "退出登录")));

        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        // Tapping child 2 of the tab row shows view pager page 2 and moves the selected state off
        // the first tab.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(0).isSelected());

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Answers the screen's last permission request with two grants in the requested order, as
        // the system would.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // settle waits until the network and disk executors are idle, so the location upload has
        // finished before the server is asked.
        settle();
        // Reads the user back from the server with the token the app cached at login, comparing
        // coordinates to within 1e-9.
        JsonObject user = serverPost("user/user_info", "token", CacheUtil.getToken()).getAsJsonObject("data");
        assertEquals(31.23, user.get("latitude").getAsDouble(), 1e-9);
        assertEquals(121.47, user.get("longitude").getAsDouble(), 1e-9);
        assertEquals("上海市", user.get("city").getAsString());
        // The first saved location must hold the address's admin area, sub-locality, feature name
        // and first line as province, district, title and description.
        JsonObject local = serverPost("location/user_locations", "token", CacheUtil.getToken()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("上海市", "黄浦区", "人民广场", "上海市黄浦区人民大道120号"), Arrays.asList(local.get("province").getAsString(),
                local.get("district").getAsString(), local.get("locationTitle").getAsString(), local.get("locationDesc").getAsString()));
    }
}
