/*
 * Loads a paged list of users who liked the current user and refreshes the current user's own
 * data, posting each ApiResponse to its LiveData from the network executor.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.Page;

public class WhoLoveMeViewModel extends BaseViewModel {

    private final BasicApp basicApp;
    private final AppExecutors appExecutors;
    private final UserDataDao userDataDao;
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;
    private final MutableLiveData<ApiResponse<Page<User>>> loveMeListLiveData;

    public WhoLoveMeViewModel(Application application) {
        super(application);
        basicApp = (BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        // A DAO built per ViewModel from the application; refreshUserData reads myInfo through it
        // rather than through httpRepository.
        userDataDao = new UserDataDao(basicApp);

        refreshUserDataLiveData = new MutableLiveData<>();
        loveMeListLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    public MutableLiveData<ApiResponse<Page<User>>> getLoveMeListLiveData() {
        return loveMeListLiveData;
    }

    /**
     * pageIndex and pageSize go straight to whoLikesMe. Progress is shown before the work is
     * queued and dismissed after the page is posted.
     */
    public void getLoveMeList(int pageIndex, int pageSize) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getLoveMeListLiveData().postValue(basicApp.getHttpRepository().whoLikesMe(pageIndex, pageSize));
            dismissProgress();
        });
    }

    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> getRefreshUserDataLiveData().postValue(userDataDao.myInfo()));
    }
}
