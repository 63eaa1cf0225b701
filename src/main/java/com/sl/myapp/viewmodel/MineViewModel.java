/*
 * Fetches the signed-in user's data through its own UserDataDao on the network executor and posts
 * the response to refreshUserDataLiveData. It also exposes shareAppLiveData, which carries an
 * ApiResponse of Uri.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;

public class MineViewModel extends BaseViewModel {

    final private BasicApp basicApp;
    final private AppExecutors appExecutors;
    /**
     * Created per view model in the constructor from the application.
     */
    private final UserDataDao userDataDao;

    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;

    private final MutableLiveData<ApiResponse<Uri>> shareAppLiveData;

    public MineViewModel(Application application) {
        super(application);
        basicApp =(BasicApp) getApplication();
        appExecutors =basicApp.getAppExecutors();
        userDataDao =new UserDataDao(basicApp);
        refreshUserDataLiveData = new MutableLiveData<>();
        shareAppLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }
    public MutableLiveData<ApiResponse<Uri>> getShareAppLiveData() {
        return shareAppLiveData;
    }

    /**
     * Shows no progress and posts the response unchecked, so observers test isSuccess.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<User> userApiResponse = userDataDao.myInfo();
            getRefreshUserDataLiveData().postValue(userApiResponse);
        });
    }

}
