/*
 * Adds a roaming location. Tapping the search or location row opens the search screen; its result,
 * read in onActivityResult, becomes the pending UserLocation, fills the name and address views and
 * moves the map there. The save button sends that location through the view model, and a
 * successful answer sets RESULT_OK and closes the screen. The map view's lifecycle methods are
 * called from the activity's own callbacks.
 */
package com.sl.myapp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LocationViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 添加地址：a place found by the search screen, shown on the map, saved as a roaming location.
 * Returns RESULT_OK once it is saved.
 */
public class AddLocationActivity extends ViewModelActivity<LocationViewModel> {

    /**
     * Marks the search screen's result so onActivityResult ignores results of any other request.
     */
    private final int REQUEST_CODE = 111;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /** The place chosen on the search screen; null until one is. */
    private UserLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        ButterKnife.bind(this);
        // MapView must get onCreate with the saved state before it is used; the other lifecycle
        // calls below keep it in step with the activity.
        mapView.onCreate(savedInstanceState);
        title.setText(R.string.tv_add_location_title);
        tvTitleRight.setText(R.string.tv_save);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The search bar and the place row both open the search screen, so either can change
            // the chosen place.
            case R.id.rl_search:
            case R.id.rl_location:
                Navigations.goSearchLocation(this, REQUEST_CODE);
                break;
            case R.id.tv_title_right:
                // Saving before a place is chosen only shows a toast.
                if (location == null) {
                    ToastUtils.showToast(this, getString(R.string.location_not_null));
                } else {
                    viewModel.addLocation(location);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Missing coordinates read as 0, since getDoubleExtra falls back to the given default.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // Each new pick replaces the previous location entirely, and setRemoteLocation(true)
            // is set on every place saved from this screen.
            location = new UserLocation()
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .setCity(data.getStringExtra("district"))
                    .setDistrict(data.getStringExtra("district"))
                    .setLocationTitle(data.getStringExtra("name"))
                    .setLocationDesc(data.getStringExtra("address"))
                    .setRemoteLocation(true);
            tvPlaceName.setText(location.getLocationTitle());
            tvAddress.setText(location.getLocationDesc());
            // Centres the map on the chosen point, keeping the current zoom.
            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
        }
    }

    @Override
    protected void observeViewModel(LocationViewModel viewModel) {
        viewModel.getAddLocationLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // The intent carries no extras; only the result code tells the caller the place
                // was saved.
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle, which onCreate passes back to it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the mapView.onCreate call made when the screen was built.
        mapView.onDestroy();
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
