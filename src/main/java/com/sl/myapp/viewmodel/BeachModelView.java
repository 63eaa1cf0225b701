/*
 * Drives the drifting-bottle screen. Each action method runs one HttpRepository call on the
 * network executor and posts the resulting ApiResponse to its own LiveData. Results therefore
 * arrive asynchronously, in whatever order the calls finish. No progress flag is set and no toast
 * is shown, so observers must check isSuccess themselves. refreshUserData reloads the user through
 * the inherited UserDataDao.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.DriftingBottle;

public class BeachModelView extends BaseViewModel {

    /**
     * Each LiveData holds only the last posted response: a new call replaces it, and an observer
     * attached later receives that last value again.
     */
    private final MutableLiveData<ApiResponse<DriftingBottle>> fishingBottleLiveData;
    private final MutableLiveData<ApiResponse<Object>> putbackBottleLiveData;
    private final MutableLiveData<ApiResponse<Object>> replyBottleLiveData;
    private final MutableLiveData<ApiResponse<Object>> newDriftingBottleLiveData;

    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;


    public BeachModelView(Application application) {
        super(application);
        fishingBottleLiveData = new MutableLiveData<>();
        putbackBottleLiveData = new MutableLiveData<>();
        newDriftingBottleLiveData = new MutableLiveData<>();
        replyBottleLiveData = new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<DriftingBottle>> getFishingBottleLiveData() {
        return fishingBottleLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> getPutbackBottleiveData() {
        return putbackBottleLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> getReplyBottleiveData() {
        return replyBottleLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> getNewDriftingBottleiveData() {
        return newDriftingBottleLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * Fetches a bottle from the server; the DriftingBottle in the response is delivered through
     * getFishingBottleLiveData.
     */
    public void fishingBottle() {
        appExecutors.networkIO().execute(() -> getFishingBottleLiveData().postValue(httpRepository.fishingBottle()));
    }

    /**
     * Only the id is sent; nothing local changes, so any list the screen keeps must be updated
     * from the posted response.
     */
    public void putbackBottle(long driftingBottleId) {
        appExecutors.networkIO().execute(() -> getPutbackBottleiveData().postValue(httpRepository.putbackBottle(driftingBottleId)));
    }

    /**
     * The reply text is forwarded unchanged with no length or empty check here.
     */
    public void replyBottle(long driftingBottleId, String replyContent) {
        appExecutors.networkIO().execute(() -> getReplyBottleiveData().postValue(httpRepository.replyBottle(driftingBottleId, replyContent)));
    }

    /**
     * Creates a bottle with the given content; the result carries no typed data, only success or
     * failure.
     */
    public void newDriftingBottle(String content) {
        appExecutors.networkIO().execute(() -> getNewDriftingBottleiveData().postValue(httpRepository.newDriftingBottle(content)));
    }

    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> getRefreshUserDataLiveData().postValue(userDataDao.myInfo()));
    }


}
