/*
 * Each login path (phone code, phone password, registration, token refresh and Weixin) calls the
 * HTTP repository and sends the response through one shared saver. On success the saver caches the
 * login and profile data, rewrites the stored text limits and text dictionary on the disk
 * executor, and may enable auto-login; on failure it disables auto-login. A separate flag records
 * whether the last login took the Weixin path. initTUIKit later reads the cached login data to
 * sign in to the IM SDK, retrying on a private scheduler.
 */
package com.sl.myapp.dao.passport;

import android.text.TextUtils;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.BaseDao;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserTextDic;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;
import com.sl.myapp.net.response.WeixinLoginResponse;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ViLogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PassportDao extends BaseDao {

    public PassportDao(BasicApp basicApp) {
        super(basicApp);
    }

    /**
     * Single-threaded scheduler owned by this instance that runs the IM login retries. It rejects
     * new tasks after it is shut down, so the retry loop can start only once per PassportDao.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();


    public ApiResponse<VerifyCodeResponse> verifyCode(final String phone, final IdentifyingCodePurposeEnum identifyingCodePurposeEnum) {
        return httpRepository.verifyCode(phone, identifyingCodePurposeEnum);
    }

    public ApiResponse<LoginResponse> registerByPhonePassword(String phone, String password) {
        ApiResponse<LoginResponse> response = httpRepository.registerByPhonePassword(phone, password);
        saveLoginData(response);
        return response;
    }

    public ApiResponse<LoginResponse> loginByPhoneCode(String phone, String verifyCode) {
        ApiResponse<LoginResponse> response = httpRepository.loginByPhoneCode(phone, verifyCode);
        saveLoginData(response);
        return response;
    }

    public ApiResponse<LoginResponse> loginByPhonePassword(String phone, String password) {
        ApiResponse<LoginResponse> response = httpRepository.loginByPhonePassword(phone, password);
        saveLoginData(response);
        return response;
    }

    public ApiResponse<LoginResponse> refreshToken() {
        ApiResponse<LoginResponse> response = httpRepository.refreshToken();
        saveLoginData(response);
        return response;
    }

    public ApiResponse<WeixinLoginResponse> weixinRefreshToken() {
        ApiResponse<WeixinLoginResponse> response = httpRepository.weixinRefreshToken();
        saveWeixinLoginData(response);
        return response;
    }

    public ApiResponse<WeixinLoginResponse> weixinLogin(String state) {
        ApiResponse<WeixinLoginResponse> response = httpRepository.weixinLogin(state);
        saveWeixinLoginData(response);
        return response;
    }


    /**
     * Phone and token-refresh logins always clear the Weixin flag, even when the request failed.
     */
    private void saveLoginData(ApiResponse<LoginResponse> response) {
        saveLogin(response);
        CacheUtil.setWeixinLogin(false);
    }

    /**
     * The flag is true only after a successful Weixin login or refresh.
     */
    private void saveWeixinLoginData(ApiResponse<WeixinLoginResponse> response) {
        saveLogin(response);
        if (response.isSuccess()) {
            CacheUtil.setWeixinLogin(true);
        } else {
            CacheUtil.setWeixinLogin(false);
        }
    }

    /**
     * Accepts any LoginResponse subtype so the Weixin response can reuse the same steps. The
     * profile and dictionary requests below run inline, so the caller also waits for them.
     */
    private void saveLogin(ApiResponse<? extends LoginResponse> response) {
        if (response.isSuccess()) {
            CacheUtil.setLoginData(response.getData());

            // A failed profile request is ignored: the login still counts as successful, and the
            // previously cached user data stays.
            ApiResponse<User> userApiResponse = httpRepository.myInfo();
            if (userApiResponse.isSuccess()) {
                CacheUtil.setUserData(userApiResponse.getData());
            }

            //存储用户的文本提示
            getAppExecutors().diskIO().execute(() -> {
                getDataRepository().deleteAllUserTextDic();
                // Same clear-then-insert as in AppDao. For example "2" mapped to "50" stores type
                // 2 with max count 50, and a non-numeric entry throws inside the background task.
                List<UserTextDic> dataList = new ArrayList<>(response.getData().getTextDic().size());
                for (String key : response.getData().getTextDic().keySet()) {
                    UserTextDic userTextDic = new UserTextDic();
                    userTextDic.setTextTypeNo(Integer.valueOf(key));
                    userTextDic.setMaxCount(Integer.valueOf(response.getData().getTextDic().get(key)));
                    dataList.add(userTextDic);
                }
                getDataRepository().saveAllUserTextDic(dataList);
            });

            //查看是否需要跳过完善昵称和头像
            User user = response.getData().getUser();
            // Auto-login is enabled only when the user has both a nickname and at least one
            // avatar; otherwise the flag keeps its earlier value.
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickName())
                        && user.getAvatars() != null && !user.getAvatars().isEmpty()) {
                    CacheUtil.setAutoLogin(true);
                }
            }

            //存储字典数据
            ApiResponse<List<TextDic>> dics = httpRepository.textDic();
            if (dics.isSuccess()) {
                // The stored dictionary is replaced only when its request succeeded, so a failed
                // fetch leaves it intact.
                getAppExecutors().diskIO().execute(() -> {
                    dataRepository.deleteAllTextDic();
                    dataRepository.addTextDics(dics.getData());
                });
            }
        } else {
            // A failed login disables auto-login but leaves the cached login and user data as they
            // were.
            CacheUtil.setAutoLogin(false);
        }
    }


    public boolean isAutoLogin() {
        return CacheUtil.isAutoLogin();
    }

    public boolean isWeixinLogin() {
        return CacheUtil.isWeixinLogin();
    }


    /**
     * Runs only in the main process, on the main-thread executor. It needs cached login data with
     * a user, because the chat signature and user id are read without null checks.
     */
    public void initTUIKit(String imAppId) {
        if (SessionWrapper.isMainProcess(basicApp.getApplicationContext())) {
            basicApp.getAppExecutors().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Integer.parseInt(imAppId);
                    final LoginResponse loginData = CacheUtil.getLoginData();
                    final String chatSig = loginData.getChatSig();
                    final String userId = String.valueOf(loginData.getUser().getUserId());


                    // Retry the IM login every 5 seconds until it succeeds
                    mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            // Each run issues a fresh login and only logs errors. The next attempt
                            // starts five seconds after the previous run returns.
                            TIMManager.getInstance().login(userId, chatSig, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    ViLogUtils.d("onError,code:" + code + ",desc:" + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    // Shutting down cancels the remaining periodic retries, which
                                    // ends the loop after the first success.
                                    if (!mScheduledExecutorService.isShutdown()) {
                                        mScheduledExecutorService.shutdown();
                                    }
                                }
                            });
                        }
                    }, 0, 5L, TimeUnit.SECONDS);
                }
            });
        }
    }

}
