/*
 * Base for the app's view models. The constructor pulls the shared repositories and executors from
 * the BasicApp application once, so every subclass uses the same instances. Two Boolean LiveData
 * flags let screens show or hide a loading dialog and a progress dialog. Both flags are set with
 * postValue, so background workers can call them; if several posts happen before the main thread
 * runs, observers see only the last value. The toast helpers filter on ApiResponse.isSuccess and
 * switch to the main-thread executor before showing anything.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.DataRepository;
import com.sl.myapp.net.HttpRepository;
import com.sl.myapp.net.response.ApiResponse;

public abstract class BaseViewModel extends AndroidViewModel {

    protected final DataRepository dataRepository;

    protected final AppExecutors appExecutors;

    protected final HttpRepository httpRepository;//网络接口

    protected final UserDataDao userDataDao;

    private MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();

    private final MutableLiveData<Boolean> progressDialog = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
        BasicApp basicApp = (BasicApp) getApplication();
        dataRepository = basicApp.getDataRepository();
        appExecutors = basicApp.getAppExecutors();
        httpRepository = basicApp.getHttpRepository();
        userDataDao = new UserDataDao(basicApp);
    }

    public MutableLiveData<Boolean> getShowLoadingDialog() {
        return showLoadingDialog;
    }

    public MutableLiveData<Boolean> getProgressDialog() {
        return progressDialog;
    }

    public void showLoading() {
        showLoadingDialog.postValue(true);
    }

    public void hideLoading() {
        showLoadingDialog.postValue(false);
    }

    public void showProgress() {
        getProgressDialog().postValue(true);
    }

    public void dismissProgress() {
        getProgressDialog().postValue(false);
    }

    /**
     * Shows the server message only for failed responses, so callers can pass any response without
     * checking it first.
     */
    protected void showFailToast(ApiResponse response) {
        if (response.isSuccess())
            return;
        showToast(response.getResMsg());
    }

    /**
     * Appends 成功 to msg and shows it only when the response succeeded.
     */
    protected void showSuccessToast(ApiResponse response, String msg) {
        if (!response.isSuccess())
            return;
        showToast(msg + "成功");
    }

    /**
     * A Toast has to be shown on the main thread, so this hops to the main-thread executor and can
     * be called from network or disk workers.
     */
    protected void showToast(String msg) {
        appExecutors.mainThread().execute(() -> Toast.makeText(getApplication().getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }



}
