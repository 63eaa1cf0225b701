/*
 * Sets up the main screen: three fragment pages in a ViewPager kept in step with a row of tab
 * views, a user refresh through the view model, and a location permission request. The
 * PermissionChecker is created in onCreate and receives the permission results in
 * onRequestPermissionsResult; once it allows, setLocalLocation reads the last known location and
 * hands it to the view model.
 */
package com.sl.myapp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sl.myapp.R;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.ui.fragment.BeachFragment;
import com.sl.myapp.ui.fragment.MineFragment;
import com.sl.myapp.ui.fragment.PublishedBottleFragment;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.LocationUtils;
import com.sl.myapp.util.PermissionChecker;
import com.sl.myapp.viewmodel.MainViewModel;

/**
 * The main screen: the beach, my bottles and mine pages in a pager, with a tab bar below. It
 * refreshes the user when it opens and reports the device's last known location to the server.
 */
public class MainActivity extends ViewModelActivity<MainViewModel> {

    private PermissionChecker locationChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hiddenBack();
        Fragment[] pages = {new BeachFragment(), new PublishedBottleFragment(), new MineFragment()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With three pages the limit is 2, so every page stays created while another is shown.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // MineFragment refreshes itself from setUserVisibleHint, so the adapter gives hints.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so each position maps to the same fragment
                // object.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        ViewGroup tabs = findViewById(R.id.ll_tabs);
        // The tab at child index i opens page i, so the tab views must be laid out in page order;
        // position is copied because the lambda needs an effectively final value.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            int position = i;
            tabs.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        // The first page is shown without any page change, so the first tab is marked selected
        // here by hand.
        tabs.getChildAt(0).setSelected(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks only the tab for the new page as selected and clears the rest.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
            }
        });

        viewModel.refreshUserData();
        locationChecker = new PermissionChecker(PermissionChecker.PERMISSION_LOCATION, PermissionChecker.PERMISSION_LOCATION_DESC);
        // The checker calls setLocalLocation when it finds location allowed.
        locationChecker.setAllowedCallback(this::setLocalLocation);
        locationChecker.requestPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The checker gets the answer to its request here, which it needs to decide on calling
        // setLocalLocation.
        locationChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Sends the last location that GPS, or else the network, knows; nothing when location is off,
     * not allowed or not known yet.
     */
    private void setLocalLocation() {
        // Permission is checked again because getLastKnownLocation throws a SecurityException
        // without it.
        if (!LocationUtils.isLocationEnabled(this)
                || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GPS is tried first, and the network provider only when GPS has no fix stored.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            // The user id comes from the cached user, so a user must be cached before this runs.
            viewModel.setLocalLocation(new UserLocation()
                    .setUserId(CacheUtil.getUserData().getUserId())
                    .setLongitude(location.getLongitude())
                    .setLatitude(location.getLatitude()));
        }
    }

    @Override
    protected void observeViewModel(MainViewModel viewModel) {
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
