/*
 * Submits identity verification on the network executor. Each submit method first uploads local
 * image paths through AliOSS, then sends the returned URLs to the HTTP repository and posts the
 * response to a LiveData the screen observes. The progress flag is raised before the background
 * work and cleared at its end on both the success path and the failure path. An empty upload URL
 * skips the server call and shows a failure toast instead, so observers get no new value in that
 * case. refreshUserData reloads the user record through UserDataDao without touching progress.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.oss.AliOSS;

public class AuthViewModel extends BaseViewModel {
    /**
     * These hide the inherited appExecutors and userDataDao; the executors come from the same
     * application, while the DAO here is a second instance.
     */
    private final BasicApp basicApp;
    private final AppExecutors appExecutors;
    private final UserDataDao userDataDao;
    private final MutableLiveData<ApiResponse<Object>> submitRealAvatarAuthLiveData;
    private final MutableLiveData<ApiResponse<Object>> submitStudentAuthLiveData;

    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;//最新用户信息

    public AuthViewModel(Application application) {
        super(application);
        basicApp = (BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        userDataDao = new UserDataDao(basicApp);
        submitRealAvatarAuthLiveData = new MutableLiveData<>();
        submitStudentAuthLiveData = new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<Object>> getRealAvatarAuthLiveData() {
        return submitRealAvatarAuthLiveData;
    }

    public MutableLiveData<ApiResponse<Object>> getStudentAuthLiveData() {
        return submitStudentAuthLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * photo is a local path; the server result arrives later on getRealAvatarAuthLiveData, never
     * as a return value.
     */
    public void submitRealAvatarAuth(String photo) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            String imageUrl = AliOSS.getInstance((BasicApp) getApplication()).upload(photo);
            // An empty URL is treated as a failed upload: the server is not called and only a
            // toast with code -1 is shown.
            if (TextUtils.isEmpty(imageUrl)) {
                showFailToast(ApiResponse.fail(-1, "网络错误"));
            } else {
                getRealAvatarAuthLiveData().postValue(basicApp.getHttpRepository().submitRealAvatarAuth(imageUrl));
            }
            dismissProgress();
        });
    }

    /**
     * Both certificate uploads run one after the other before either result is checked, so a
     * failed front upload still attempts the reverse.
     */
    public void submitStudentAuth(String school, String entranceTime, String certificateFrontPath, String certificateReversePath) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            String positivePath = AliOSS.getInstance((BasicApp) getApplication()).upload(certificateFrontPath);
            String revesePath = AliOSS.getInstance((BasicApp) getApplication()).upload(certificateReversePath);
            // As with the avatar, an empty URL means an upload failed.
            if (TextUtils.isEmpty(positivePath) || TextUtils.isEmpty(revesePath)) {
                showFailToast(ApiResponse.fail(-1, "网络错误"));
            } else {
                getStudentAuthLiveData().postValue(basicApp.getHttpRepository().submitStudentAuth(school, entranceTime, positivePath, revesePath));
            }
            dismissProgress();
        });
    }

    /**
     * Posts whatever myInfo returns, success or failure, and shows no progress or toast.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> getRefreshUserDataLiveData().postValue(userDataDao.myInfo()));
    }
}
