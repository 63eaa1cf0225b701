/*
 * Updates the signed-in user's profile: basic fields through httpRepository, and the avatar by
 * uploading a local file with AliOSS and then registering the returned URL. The work runs on the
 * network executor, and results are posted to userData or userAvatarData. On success, the User
 * cached in CacheUtil is edited and saved back.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.DataRepository;
import com.sl.myapp.database.constants.GenderEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.oss.AliOSS;
import com.sl.myapp.util.CacheUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class UserViewModel extends BaseViewModel {

    /**
     * Set while an avatar upload is in flight, so addUserAvatar ignores further calls until that
     * upload finishes.
     */
    private AtomicBoolean loadUsers = new AtomicBoolean(false);
    private final MutableLiveData<ApiResponse<User>> userData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<UserAvatar>> userAvatarData = new MutableLiveData<>();

    private final DataRepository dataRepository;
    /**
     * Hides the inherited appExecutors; the methods here use this one, which is taken from the
     * application in the constructor.
     */
    private final AppExecutors appExecutors;

    private final AliOSS aliOSS;

    public UserViewModel(Application application) {
        super(application);
        BasicApp app = (BasicApp) getApplication();
        dataRepository = app.getDataRepository();
        appExecutors = app.getAppExecutors();

        aliOSS = AliOSS.getInstance(app);
    }


    public MutableLiveData<ApiResponse<User>> getUserData() {
        return userData;
    }


    public MutableLiveData<ApiResponse<UserAvatar>> getUserAvatarData() {
        return userAvatarData;
    }

    /**
     * The response is posted before the cache is edited, so observers can see success before
     * CacheUtil holds the new values.
     */
    public void updateBasicWithPassword(String nickName, int genderNo, String birthday, String password) {
        appExecutors.networkIO().execute(() -> {
            GenderEnum gender = GenderEnum.valueOfNo(genderNo);
            ApiResponse<User> resp = httpRepository.updateBasicInfo(nickName, birthday, gender, password);
            getUserData().postValue(resp);
            if (resp.isSuccess()) {
                User user = CacheUtil.getUserData();
                if (user == null) return;
                // A null or empty argument leaves the cached value unchanged.
                if (!TextUtils.isEmpty(nickName)) {
                    user.setNickName(nickName);

                    updataTimInfo("Tag_Profile_IM_Nick", nickName);
                }
                if (!TextUtils.isEmpty(birthday)) {
                    user.setBirthday(birthday);
                }
                // The gender description is stored on the user, and the sex setting is saved as 1
                // when the description equals the literal below, otherwise as 0.
                String sex = gender.getDesc();
                user.setGender(sex);
                if ("男".equals(sex)) {
                    CacheUtil.saveSettingSex(1);
                } else {
                    CacheUtil.saveSettingSex(0);
                }
                CacheUtil.setUserData(user);

            }
        });
    }

    /**
     * Works like updateBasicWithPassword but without gender or password, and the callback runs on
     * the network thread, not the main thread.
     */
    public void updateBasic(String nickName, String birthday, Callback<Boolean> callback) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<User> resp = httpRepository.updateBasicInfo(nickName, birthday);
            getUserData().postValue(resp);
            if (resp.isSuccess()) {
                User user = CacheUtil.getUserData();
                if (user == null) return;
                if (!TextUtils.isEmpty(nickName)) {
                    user.setNickName(nickName);
                    updataTimInfo("Tag_Profile_IM_Nick", nickName);
                }
                if (!TextUtils.isEmpty(birthday)) {
                    user.setBirthday(birthday);
                }
                CacheUtil.setUserData(user);

            }
            if (callback != null) {
                callback.call(resp.isSuccess());
            }
        });
    }

    /**
     * Progress is shown on the caller's thread before the work is queued. A null or empty path
     * skips AliOSS and ends in the failure response with code -1.
     */
    public void addUserAvatar(String file) {
        if (loadUsers.get()) return;
        loadUsers.set(true);
        showProgress();
        appExecutors.networkIO().execute(() -> {
            String url = null;
            if (!TextUtils.isEmpty(file)) {
                url = aliOSS.upload(file);
            }
            // An empty URL from aliOSS.upload is treated as a failed upload.
            if (!TextUtils.isEmpty(url)) {
                getUserAvatarData().postValue(httpRepository.addUserAvatar(url));
                updataTimInfo("Tag_Profile_IM_Image", url);
            } else {
                getUserAvatarData().postValue(ApiResponse.fail(-1, "上传失败,请检查网络"));
            }
            // The guard flag is cleared only after progress is dismissed.
            dismissProgress();
            loadUsers.set(false);
        });
    }

    private void updataTimInfo(String type, String data) {

        HashMap<String, Object> profileMap = new HashMap<>();

        profileMap.put(type, data);


    }

}
