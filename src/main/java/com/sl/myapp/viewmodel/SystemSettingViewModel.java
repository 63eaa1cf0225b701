/*
 * Sets whether strangers may view the user's moments and reloads the user's data. Each call runs
 * on the network executor and posts the raw ApiResponse to its LiveData, without a progress
 * indicator.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;

public class SystemSettingViewModel extends BaseViewModel {
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiResponse<Object>> allStrangerViewMomentsLiveData = new MutableLiveData<>();


    public MutableLiveData<ApiResponse<Object>> getAllStrangerViewMomentsLiveData() {
        return allStrangerViewMomentsLiveData;
    }


    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }


    public SystemSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Sends allowed as given and posts the server's reply; the user data is not reloaded here,
     * since refreshUserData is a separate call.
     */
    public void allStrangerViewMoments(boolean allowed) {
        appExecutors.networkIO().execute(() -> {
            getAllStrangerViewMomentsLiveData().postValue(httpRepository.allStrangerViewMoments(allowed));
        });

    }

    //  获取用户信息
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            getRefreshUserDataLiveData().postValue(userDataDao.myInfo());
        });
    }
}
