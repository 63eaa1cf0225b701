/*
 * Handles sign-in: phone-code login, phone-password registration and login, verification code
 * requests and token refresh. Each request runs on the network executor. Most results, refreshes
 * included, go to loginLiveData, and only the weixin refresh in autoLogin goes to
 * weixinLoginLiveData. The isLogin flag keeps login, register and loginByPassword from starting
 * while one of them is in flight.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.passport.PassportDao;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;
import com.sl.myapp.net.response.WeixinLoginResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginViewModel extends BaseViewModel {
    private final AppExecutors appExecutors;
    private final MutableLiveData<ApiResponse<LoginResponse>>  loginLiveData;
    private final MutableLiveData<ApiResponse<WeixinLoginResponse>>  weixinLoginLiveData;
    private final MutableLiveData<ApiResponse<VerifyCodeResponse>> verifyCodeLiveData;

    /**
     * Shared by login, register and loginByPassword. A call that finds it set returns at once
     * without showing progress, and each call clears it after posting its response.
     */
    private AtomicBoolean isLogin =new AtomicBoolean(false);

    private final PassportDao passportDao;

    public MutableLiveData<ApiResponse<LoginResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    public MutableLiveData<ApiResponse<WeixinLoginResponse>> getWeixinLoginLiveData() {
        return weixinLoginLiveData;
    }

    public MutableLiveData<ApiResponse<VerifyCodeResponse>> getVerifyCodeLiveData() {
        return verifyCodeLiveData;
    }

    public LoginViewModel(Application application) {
        super(application);
        BasicApp basicApp=(BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        loginLiveData=new MutableLiveData<>();
        weixinLoginLiveData=new MutableLiveData<>();
        verifyCodeLiveData = new MutableLiveData<>();
        passportDao=new PassportDao(basicApp);
    }

    /**
     * Delegates to passportDao, and autoLogin does nothing when this is false.
     */
    public boolean isAutoLogin() {
      return   passportDao.isAutoLogin();
    }

    /**
     * When auto login applies, refreshes the token with the call that matches
     * passportDao.isWeixinLogin(): weixinRefreshToken posts to weixinLoginLiveData, refreshToken
     * to loginLiveData. When it does not apply, nothing is posted, so observers get no event.
     */
    public void autoLogin() {
        if (!isAutoLogin()) {
            return;
        }
        showProgress();
        if (passportDao.isWeixinLogin()) {
            appExecutors.networkIO().execute(() -> {
                ApiResponse<WeixinLoginResponse> response = passportDao.weixinRefreshToken();
                getWeixinLoginLiveData().postValue(response);
                dismissProgress();
            });
        } else {
            appExecutors.networkIO().execute(() -> {
                ApiResponse<LoginResponse> response = passportDao.refreshToken();
                getLoginLiveData().postValue(response);
                dismissProgress();
            });
        }
    }

    public void login(String phone,String code) {
        if(isLogin.get()) return;
        isLogin.set(true);
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse<LoginResponse> response= passportDao.loginByPhoneCode(phone,code);
            getLoginLiveData().postValue(response);
            // Cleared after the response is posted, so a new sign-in can start once the result is
            // queued.
            isLogin.set(false);
            dismissProgress();
        });
    }

    public void register(String phone,String password) {
        if(isLogin.get()) return;
        isLogin.set(true);
        showProgress();
        appExecutors.networkIO().execute(() -> {
            // Registration results share loginLiveData with logins, so one observer handles both.
            ApiResponse<LoginResponse> response= passportDao.registerByPhonePassword(phone,password);
            getLoginLiveData().postValue(response);
            isLogin.set(false);
            dismissProgress();
        });
    }

    public void loginByPassword(String phone,String password) {
        if(isLogin.get()) return;
        isLogin.set(true);
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse<LoginResponse> response= passportDao.loginByPhonePassword(phone,password);
            getLoginLiveData().postValue(response);
            isLogin.set(false);
            dismissProgress();
        });
    }
    
    /**
     * Not guarded by isLogin, so repeated calls each send a code request.
     */
    public void verifyCode(String phone, IdentifyingCodePurposeEnum purpose) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse<VerifyCodeResponse> response = passportDao.verifyCode(phone,purpose);
            getVerifyCodeLiveData().postValue(response);
            dismissProgress();
        });
    }

    /**
     * Unlike autoLogin, runs regardless of isAutoLogin, shows no progress and always uses the
     * phone refreshToken, posting to loginLiveData.
     */
    public void refershToken() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<LoginResponse> response = passportDao.refreshToken();
            loginLiveData.postValue(response);
        });
    }
}
