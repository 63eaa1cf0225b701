/*
 * Requests a login verification code for a phone number on the network executor and posts the
 * response to verifyCodeLiveData. The class takes its own executor and AppDao from the
 * application. A busy flag drops repeated requests while one is running.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.AppDao;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.net.response.RegisterResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Busy flag for verifyCode: set before the request is queued and cleared after the response is
     * posted, so calls made during a request do nothing.
     */
    private AtomicBoolean isLogin = new AtomicBoolean(false);

    private final MutableLiveData<ApiResponse<LoginResponse>> loginLiveData;
    private final MutableLiveData<ApiResponse<RegisterResponse>> registerLiveData;
    private final MutableLiveData<ApiResponse<VerifyCodeResponse>> verifyCodeLiveData;

    /**
     * Hides the appExecutors field of BaseViewModel within this class and is filled from BasicApp
     * in the constructor.
     */
    private final AppExecutors appExecutors;
    private final AppDao appDao;

    public RegisterViewModel(Application application) {
        super(application);
        BasicApp basicApp = (BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        loginLiveData = new MutableLiveData<>();
        registerLiveData = new MutableLiveData<>();
        verifyCodeLiveData = new MutableLiveData<>();
        appDao = new AppDao(basicApp);
    }


    public MutableLiveData<ApiResponse<LoginResponse>> getLoginLiveData() {
        return loginLiveData;
    }


    public MutableLiveData<ApiResponse<RegisterResponse>> getRegisterLiveData() {
        return registerLiveData;
    }


    public MutableLiveData<ApiResponse<VerifyCodeResponse>> getVerifyCodeLiveData() {
        return verifyCodeLiveData;
    }

    /**
     * Always asks with the LOGIN purpose, whichever screen calls it.
     */
    public void verifyCode(String phone) {
        if (isLogin.get()) {
            return;
        }
        isLogin.set(true);
        appExecutors.networkIO().execute(() -> {
            getVerifyCodeLiveData().postValue(appDao.verifyCode(phone, IdentifyingCodePurposeEnum.LOGIN));
            isLogin.set(false);
        });
    }
}
