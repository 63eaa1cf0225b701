/*
 * Loads the current user's data and the list of paired users, and removes a like. Each call runs
 * on the network executor and posts the raw ApiResponse to its own LiveData for the screen to
 * read.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.Page;

public class PairViewModel extends BaseViewModel {
    // 拉取用户数据
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData = new MutableLiveData<>();
    // 喜欢的人数据
    private final MutableLiveData<ApiResponse<Page<User>>> pairLiveData = new MutableLiveData<>();


    public PairViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * Posts whatever userDataDao.myInfo returns, success or failure, without a progress indicator.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            getRefreshUserDataLiveData().postValue(userDataDao.myInfo());
        });
    }


    public MutableLiveData<ApiResponse<Page<User>>> getPairLiveData() {
        return pairLiveData;
    }

    private MutableLiveData<ApiResponse<Object>> userRemoveLikeLiveData=new MutableLiveData<>();

    public MutableLiveData<ApiResponse<Object>> getUserRemoveLikeLiveData() {
        return userRemoveLikeLiveData;
    }


    /**
     * Asks for page 0 with size 1000 in one request, so up to 1000 pairs arrive at once. An
     * exception is turned into a failure response with code -1, and the progress indicator is
     * hidden in every case.
     */
    public void getAllPairData() {

        showProgress();
        appExecutors.networkIO().execute(() -> {
            try {
                getPairLiveData().postValue(httpRepository.myPairs(0, 1000));
            } catch (Exception e) {
                e.printStackTrace();
                getPairLiveData().postValue(ApiResponse.fail(-1, "网络错误"));
            } finally {
                dismissProgress();
            }
        });
    }

    /**
     * Posts the server's answer for removing the like on userId; the list held in pairLiveData is
     * left unchanged.
     */
    public void userRemoveLike(long userId) {

        appExecutors.networkIO().execute(() -> {
            getUserRemoveLikeLiveData().postValue(httpRepository.userRemoveLike(userId));

        });
    }

}
