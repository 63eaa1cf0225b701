/*
 * Exposes LiveData channels for a given user's profile screen: liking that user, removing a like,
 * the user's latest moment images and the user's info. Each request method runs the matching
 * httpRepository call on the network executor and posts the returned ApiResponse to its channel,
 * where main-thread observers receive it.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.UserLikeResponse;

import java.util.List;

public class UserInfoViewModel extends BaseViewModel {

    private final MutableLiveData<ApiResponse<UserLikeResponse>> userLikeLiveData;

    private final MutableLiveData<ApiResponse<List<String>>> momentsLatestImageLiveData;

    private final MutableLiveData<ApiResponse<User>> otherUserInfoLiveData;

    private MutableLiveData<ApiResponse<Object>> userRemoveLikeLiveData;

    /**
     * All four channels are created empty, so the getters never return null and observers see
     * nothing until a request posts a result.
     */
    public UserInfoViewModel(Application application) {
        super(application);
        userLikeLiveData = new MutableLiveData<>();
        momentsLatestImageLiveData = new MutableLiveData<>();
        otherUserInfoLiveData = new MutableLiveData<>();
        userRemoveLikeLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<Object>> getUserRemoveLikeLiveData() {
        return userRemoveLikeLiveData;
    }

    public MutableLiveData<ApiResponse<UserLikeResponse>> getUserLikeLiveData() {
        return userLikeLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getOtherUserInfoLiveData() {
        return otherUserInfoLiveData;
    }

    public MutableLiveData<ApiResponse<List<String>>> getMomentsLatestImageLiveData() {
        return momentsLatestImageLiveData;
    }

    /**
     * postValue is safe from the worker thread, but if two results arrive before the main thread
     * dispatches, observers see only the later one.
     */
    public void userRemoveLike(long userId) {
        appExecutors.networkIO().execute(() -> getUserRemoveLikeLiveData().postValue(httpRepository.userRemoveLike(userId)));
    }

    public void momentsLatestImage(long userId) {
        appExecutors.networkIO().execute(() -> getMomentsLatestImageLiveData().postValue(httpRepository.momentsLatestImage(userId)));
    }

    /**
     * supperLike is passed unchanged to the repository, so plain likes and super likes both report
     * to userLikeLiveData.
     */
    public void userLike(long userId, boolean supperLike) {
        appExecutors.networkIO().execute(() -> getUserLikeLiveData().postValue(httpRepository.userLike(userId, supperLike)));
    }

    public void otherUserInfo(long otherUserId) {
        appExecutors.networkIO().execute(() -> getOtherUserInfoLiveData().postValue(httpRepository.otherUserInfo(otherUserId)));
    }
}
