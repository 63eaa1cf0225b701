/*
 * Loads the list of users whose moments are muted and unmutes one of them. Each raw ApiResponse is
 * posted to its LiveData, with the progress indicator shown while the request runs.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;

import java.util.List;

public class ShieldViewModel extends BaseViewModel {

    private final MutableLiveData<ApiResponse<List<User>>> momentsShieldListLiveData;
    private final MutableLiveData<ApiResponse<Object>> unmuteLiveData;


    public MutableLiveData<ApiResponse<List<User>>> getmomentsShieldListLiveData() {
        return momentsShieldListLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> getUnmuteLiveData() {
        return unmuteLiveData;
    }


    public ShieldViewModel(Application application) {
        super(application);
        momentsShieldListLiveData = new MutableLiveData<>();
        unmuteLiveData = new MutableLiveData<>();
    }

    /**
     * Posts the response whether it succeeds or fails; unlike MomentsViewModel.muteList, the data
     * is not unwrapped, so observers check success themselves.
     */
    public void getShieldList() {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getmomentsShieldListLiveData().postValue(httpRepository.momentsMuteList());
            dismissProgress();
        });
    }

    /**
     * Posts only the unmute result; the list held in the shield LiveData is not changed, so
     * removing the user from the shown list is left to the observer.
     */
    public void unmute(long userId) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse<Object> objectApiResponse = httpRepository.momentsUnmute(userId);
            getUnmuteLiveData().postValue(objectApiResponse);
            dismissProgress();
        });
    }
}
