/*
 * Backs the password change screen in two observed steps. verifyCode asks PassportDao for a
 * verification code for a phone number and purpose. changePassword sends a code together with the
 * new password to HttpRepository. Both steps show progress around their background work.
 * refreshUserData reloads the user through the inherited UserDataDao.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.passport.PassportDao;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;

public class ChangePasswordViewModel extends BaseViewModel {

    private final MutableLiveData<ApiResponse<Object>> changePasswordLiveData;
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;
    private final MutableLiveData<ApiResponse<VerifyCodeResponse>> verifyCodeLiveData;

    private final PassportDao passportDao;


    public ChangePasswordViewModel(Application application) {
        super(application);
        // The BasicApp reference is needed only to build PassportDao; the inherited fields already
        // come from the same application.
        BasicApp basicApp = (BasicApp) getApplication();
        changePasswordLiveData = new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
        verifyCodeLiveData = new MutableLiveData<>();
        passportDao = new PassportDao(basicApp);

    }

    public MutableLiveData<ApiResponse<Object>> getChangePasswordLiveData() {
        return changePasswordLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    public MutableLiveData<ApiResponse<VerifyCodeResponse>> getVerifyCodeLiveData() {
        return verifyCodeLiveData;
    }

    /**
     * Neither argument is checked here; the server decides whether the code is valid, and its
     * answer lands on changePasswordLiveData.
     */
    public void changePassword(String code, String newPassword) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getChangePasswordLiveData().postValue(httpRepository.changePassword(code, newPassword));
            dismissProgress();
        });

    }

    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> getRefreshUserDataLiveData().postValue(userDataDao.myInfo()));
    }

    /**
     * Uses PassportDao rather than HttpRepository, and posts to verifyCodeLiveData, which is
     * separate from the change result.
     */
    public void verifyCode(String phone, IdentifyingCodePurposeEnum purpose) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getVerifyCodeLiveData().postValue(passportDao.verifyCode(phone, purpose));
            dismissProgress();
        });
    }



}
