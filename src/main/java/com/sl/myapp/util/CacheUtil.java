/*
 * Static store built on SharedPreferences. The login response, user record, token and login flags
 * live in one preferences file named after the app package, while getUserPreferences opens a
 * second file named by the stored token. init must run before any other call, because every
 * accessor reads through the saved context. Feature checks and pair edits read the user record,
 * which is deserialized from JSON anew on each call, so a change persists only when written back
 * with setUserData. Search settings use SPUtils under keys that include the current user's id.
 */
package com.sl.myapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserPair;
import com.sl.myapp.net.response.LoginResponse;

import java.util.List;

public class CacheUtil {
    private static Context context;
    private static String SHARED_PREFERENCE_KEY;
    public static final String LOGINDATA = "logindata";
    public static final String USERDATA = "userdata";
    public static final String APP_AUTO_LOGIN = "app_auto_login";
    public static final String APP_WEIXIN_LOGIN = "app_weixin_login";

    public static final String TOKEN = "token";

    public static void init(Context ctx) {
        context = ctx;
        // The package name becomes the file name of the shared preferences used by all the login
        // and user accessors.
        SHARED_PREFERENCE_KEY = ctx.getApplicationInfo().packageName;
    }

    private static SharedPreferences getPublicPreferences() {
        return context.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserPreferences() {
        // Each distinct stored token maps to its own preferences file, so values saved here are
        // not visible after the token changes.
        return context.getSharedPreferences(getToken(), Context.MODE_PRIVATE);
    }

    public static LoginResponse getLoginData() {
        // Returns null both when nothing is stored and when Gson cannot parse the stored text; the
        // exception is only printed.
        String logindata = getPublicPreferences().getString(LOGINDATA, "");
        if (TextUtils.isEmpty(logindata)) {
            return null;
        }

        LoginResponse loginResponse = null;
        try {
            loginResponse = new Gson().fromJson(logindata, LoginResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginResponse;
    }

    public static void setLoginData(LoginResponse loginData) {

        // The JSON and the token are written in one editor and applied together, so getToken
        // reflects the same login that getLoginData returns. loginData must be non-null, because
        // its token is read directly.
        getPublicPreferences()
                .edit()
                .putString(LOGINDATA, new Gson().toJson(loginData))
                .putString(TOKEN, loginData.getToken())
                .apply();
    }

    public static User getUserData() {
        // Same contract as getLoginData: null when absent or when parsing fails.
        String userdata = getPublicPreferences().getString(USERDATA, "");
        if (TextUtils.isEmpty(userdata)) {
            return null;
        }

        User user = null;
        try {
            user = new Gson().fromJson(userdata, User.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public static void setUserData(User data) {
        getPublicPreferences().edit().putString(USERDATA, new Gson().toJson(data)).apply();
    }

    public static String getToken() {
        return getPublicPreferences().getString(TOKEN, "");
    }

    public static boolean isAutoLogin() {
        return getPublicPreferences().getBoolean(APP_AUTO_LOGIN, false);
    }

    public static void setAutoLogin(boolean autoLogin) {
        getPublicPreferences().edit().putBoolean(APP_AUTO_LOGIN, autoLogin).apply();
    }

    public static boolean isWeixinLogin() {
        return getPublicPreferences().getBoolean(APP_WEIXIN_LOGIN, false);
    }

    public static void setWeixinLogin(boolean weixinLogin) {
        getPublicPreferences().edit().putBoolean(APP_WEIXIN_LOGIN, weixinLogin).apply();
    }

    public static void exitLogin() {
        // Only the two login flags are cleared; the stored login data, token and user record stay
        // in place.
        setAutoLogin(false);
        setWeixinLogin(false);
    }


    public static boolean canUseFeature(FeatureEnum featureEnum) {
        return UserUtils.of(getUserData())
                .hasFeature(featureEnum);
    }

    public static boolean isHavaVip() {
        return canUseFeature(FeatureEnum.VIP);
    }


    public static boolean isHavaExposure() {
        return canUseFeature(FeatureEnum.SUPPER_EXPOSURE);
    }

    public static boolean isHavaViewWhoLikeMe() {
        return canUseFeature(FeatureEnum.VIEW_WHO_LIKE_ME);
    }


    public static boolean isHavaProfessMyLove() {
        return canUseFeature(FeatureEnum.PROFESS_MY_LOVE);
    }

    /**
     * Requires a stored user record. A pair with the same second user id is removed before the new
     * one is appended, so an update moves that pair to the end of the list. The whole user is then
     * rewritten.
     */
    public static void addNewPair(UserPair userPair) {
        User me = getUserData();
        List<UserPair> pairs = me.getPairs();
        UserPair existPair = Linq.of(pairs).first(p -> p.getUserId2() == userPair.getUserId2());
        if (existPair != null) {
            pairs.remove(existPair);
        }
        pairs.add(userPair);
        setUserData(me);
    }

    /**
     * The user record is written back only when a matching pair was found; otherwise preferences
     * are left unchanged.
     */
    public static void deletePair(long userId) {
        User me = getUserData();
        List<UserPair> pairs = me.getPairs();
        UserPair existPair = Linq.of(pairs).first(p -> p.getUserId2() == userId);
        if (existPair != null) {
            pairs.remove(existPair);
            setUserData(me);
        }
    }


    /**
     * Keys are per user: prefix plus user id, e.g. user 42 gives "SP_SEARCH_MIN_AGE42".
     */
    public static int getSettingMinAge() {
        String sp_min_age = Constants.SP_SEARCH_MIN_AGE + CacheUtil.getUserData().getUserId();
        // The cast expects the stored value to have the same type as the default passed in, an int
        // here.
        return (int) SPUtils.getParam(sp_min_age, Constants.MIN_AGE);
    }

    public static void saveSettingMinAge(int minage) {
        String sp_min_age = Constants.SP_SEARCH_MIN_AGE + CacheUtil.getUserData().getUserId();
        // Writes under the same key getSettingMinAge reads, so both must keep using the same
        // prefix constant.
        SPUtils.setParam(sp_min_age, minage);
    }

    public static int getSettingMaxAge() {
        String sp_max_age = Constants.SP_SEARCH_MAX_AGE + CacheUtil.getUserData().getUserId();
        return (int) SPUtils.getParam(sp_max_age, Constants.MAX_AGE);
    }

    public static void saveSettingMaxAge(int maxage) {
        String sp_max_age = Constants.SP_SEARCH_MAX_AGE + CacheUtil.getUserData().getUserId();
        SPUtils.setParam(sp_max_age, maxage);
    }

    public static int getSettingSex() {
        String sp_sex = Constants.SP_SEARCH_SEX + CacheUtil.getUserData().getUserId();
        // With nothing saved for this user the sex filter defaults to WOMAN.
        return (int) SPUtils.getParam(sp_sex, Constants.WOMAN);
    }

    public static void saveSettingSex(int sex) {
        String sp_sex = Constants.SP_SEARCH_SEX + CacheUtil.getUserData().getUserId();
        SPUtils.setParam(sp_sex, sex);
    }

    public static int getSettingDistance() {
        String sp_distance = Constants.SP_SEARCH_DISTANCE + CacheUtil.getUserData().getUserId();
        return (int) SPUtils.getParam(sp_distance, Constants.DISTANCE);
    }

    public static void saveSettingDistance(int distance) {
        String sp_distance = Constants.SP_SEARCH_DISTANCE + CacheUtil.getUserData().getUserId();
        SPUtils.setParam(sp_distance, distance);
    }

    public static boolean isSettingStudent() {
        String sp_student = Constants.SP_SEARCH_IS_STUDENT + CacheUtil.getUserData().getUserId();
        // Defaults to false when the current user has never saved this setting.
        return (boolean) SPUtils.getParam(sp_student, false);
    }

    public static void saveSettingStudent(boolean isStudent) {
        String sp_student = Constants.SP_SEARCH_IS_STUDENT + CacheUtil.getUserData().getUserId();
        SPUtils.setParam(sp_student, isStudent);
    }
}
