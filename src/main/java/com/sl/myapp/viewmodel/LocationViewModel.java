/*
 * Runs the user's location requests on the network executor and posts each ApiResponse to its own
 * LiveData. The requests add a location, list all locations, switch to one by id, delete one by
 * id, send the device's current location and refresh the user's profile. getAllLocation,
 * changeLocation, deleteLocation and setLocalLocation show progress first and dismiss it after
 * posting; addLocation and refreshUserData show none. Responses are posted unchecked, so observers
 * must test success themselves.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.net.response.ApiResponse;

import java.util.List;

public class LocationViewModel extends BaseViewModel{

    /**
     * Kept so that each request can reach the HTTP repository through getHttpRepository().
     */
    private BasicApp basicApp;
    /**
     * The application's executors, taken in the constructor.
     */
    private final AppExecutors appExecutors;

    private final MutableLiveData<ApiResponse<UserLocation>> addLocationLiveData;
    private final MutableLiveData<ApiResponse<List<UserLocation>>> allLocationsLiveData;
    private final MutableLiveData<ApiResponse<Object>> changeLocationsLiveData;
    private final MutableLiveData<ApiResponse<Object>> deleteLocationsLiveData;
    private final MutableLiveData<ApiResponse<UserLocation>> setLocalLocationLiveData;
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;

    public LocationViewModel(Application application) {
        super(application);
        basicApp=(BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        addLocationLiveData=new MutableLiveData<>();
        allLocationsLiveData=new MutableLiveData<>();
        changeLocationsLiveData=new MutableLiveData<>();
        deleteLocationsLiveData=new MutableLiveData<>();
        setLocalLocationLiveData=new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<UserLocation>> getAddLocationLiveData() {
        return addLocationLiveData;
    }
    public MutableLiveData<ApiResponse<List<UserLocation>>> getAllLocationLiveData() {
        return allLocationsLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> changeLocationLiveData() {
        return changeLocationsLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> deleteLocationLiveData() {
        return deleteLocationsLiveData;
    }
    public MutableLiveData<ApiResponse<UserLocation>> setLocalLocationLiveData() {
        return setLocalLocationLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * Shows no progress, and the response is posted as returned, success or not.
     */
    public void addLocation(UserLocation userLocation) {
        appExecutors.networkIO().execute(()->{
            ApiResponse<UserLocation> response = basicApp.getHttpRepository().addRemoteLocation(userLocation);
            getAddLocationLiveData().postValue(response);
        });
    }

    public void getAllLocation() {
        showProgress();
        appExecutors.networkIO().execute(()->{
            ApiResponse<List<UserLocation>> response = basicApp.getHttpRepository().userLocations();
            getAllLocationLiveData().postValue(response);
            // Dismissed only after postValue, so progress stays up until the result is queued for
            // observers.
            dismissProgress();
        });
    }

    public void changeLocation(long userLocationId) {
        showProgress();
        appExecutors.networkIO().execute(()->{
            ApiResponse<Object> response = basicApp.getHttpRepository().changeLocation(userLocationId);
            changeLocationLiveData().postValue(response);
            dismissProgress();
        });
    }

    public void deleteLocation(long userLocationId) {
        showProgress();
        appExecutors.networkIO().execute(()->{
            ApiResponse<Object> response = basicApp.getHttpRepository().deleteLocation(userLocationId);
            deleteLocationLiveData().postValue(response);
            dismissProgress();
        });
    }

    /**
     * Sends the location as given. Unlike MainViewModel.setLocalLocation, no geocoder lookup fills
     * its address fields first.
     */
    public void setLocalLocation(UserLocation userLocation) {
        showProgress();
        appExecutors.networkIO().execute(()->{
            ApiResponse<UserLocation> response = basicApp.getHttpRepository().setLocalLocation(userLocation);
            setLocalLocationLiveData().postValue(response);
            dismissProgress();
        });
    }

    /**
     * Fetches the profile through userDataDao with no progress shown, and the response lands on
     * refreshUserDataLiveData.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<User> userApiResponse = userDataDao.myInfo();
            getRefreshUserDataLiveData().postValue(userApiResponse);
        });
    }

}
