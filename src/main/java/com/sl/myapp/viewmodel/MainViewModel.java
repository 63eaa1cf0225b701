/*
 * Sends the device's location after filling its address fields from the platform Geocoder,
 * refreshes the current user's profile and fetches push messages reported as failed. All three run
 * on the network executor, post their ApiResponse to a matching LiveData and show no progress.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.PushMessage;

import java.io.IOException;
import java.util.List;

public class MainViewModel extends BaseViewModel {


    private final MutableLiveData<ApiResponse<UserLocation>> setLocalLocationLiveData;
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;
    private final MutableLiveData<ApiResponse<List<PushMessage>>> pushFailedMessagesLiveData;


    public MainViewModel(Application application) {
        super(application);
        setLocalLocationLiveData = new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
        pushFailedMessagesLiveData = new MutableLiveData<>();
    }


    public MutableLiveData<ApiResponse<UserLocation>> setLocalLocationLiveData() {
        return setLocalLocationLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    public MutableLiveData<ApiResponse<List<PushMessage>>> getPushFailedMessagesLiveData() {
        return pushFailedMessagesLiveData;
    }

    /**
     * Result goes to setLocalLocationLiveData; nothing here checks success. Where the geocoder
     * answers for the position, its address names the location; else only the coordinates go.
     */
    public void setLocalLocation(UserLocation userLocation) {
        appExecutors.networkIO().execute(() -> {
            try {
                // getFromLocation blocks, and here it runs on the network thread. Asking for 1
                // result means at most one address, which is read as index 0.
                List<Address> addresses = new Geocoder(getApplication()).getFromLocation(userLocation.getLatitude(), userLocation.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // The chained setters copy province, city, district, title and description
                    // from the address. Android's Address getters may return null for any of
                    // these.
                    userLocation.setProvince(address.getAdminArea())
                            .setCity(address.getLocality())
                            .setDistrict(address.getSubLocality())
                            .setLocationTitle(address.getFeatureName())
                            .setLocationDesc(address.getAddressLine(0));
                }
            } catch (IOException e) {
                // No geocoder here: the coordinates alone are sent.
            }
            // Reached after a lookup that succeeded, one that returned nothing, or an IOException,
            // so in each of these cases the location is still sent.
            ApiResponse<UserLocation> response = httpRepository.setLocalLocation(userLocation);
            setLocalLocationLiveData().postValue(response);
        });
    }

    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<User> userApiResponse = userDataDao.myInfo();
            getRefreshUserDataLiveData().postValue(userApiResponse);
        });
    }


    /**
     * The result is posted as returned, and nothing here resends the messages.
     */
    public void getPushFailedMessages() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<List<PushMessage>> response = httpRepository.getPushFailedMessages();
            getPushFailedMessagesLiveData().postValue(response);
        });
    }

}
