/*
 * Backs the profile editing screen around a single cached user record. getUser seeds its LiveData
 * from CacheUtil on first access. Tag, question and avatar edits change that record in place and
 * write it back to CacheUtil when the server reports success. System tag choices come from a text
 * dictionary loaded through SysTextDicDao and filtered by text type number. myTags, myQa and
 * sysTags answer through callbacks on the caller's thread. Server writes and uploads run on the
 * network executor and report back through toasts, callbacks or the avatars LiveData.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.BasicApp;
import com.sl.myapp.BuildConfig;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.dao.sys.SysTextDicDao;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.database.entity.UserQA;
import com.sl.myapp.database.entity.UserTag;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.oss.AliOSS;
import com.sl.myapp.util.CacheUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditInfoViewModel extends BaseViewModel {
    private final SysTextDicDao sysTextDicDao;
    private final UserDataDao userDataDao;

    private final MutableLiveData<ApiResponse<List<TextDic>>> textDicData;

    private final MutableLiveData<List<UserAvatar>> avatars;
    private final MutableLiveData<ApiResponse<User>> user;
    /**
     * A single AliOSS instance is obtained once here and reused for every avatar upload.
     */
    private final AliOSS aliOSS;

    public EditInfoViewModel(Application application) {
        super(application);
        sysTextDicDao = new SysTextDicDao((BasicApp) getApplication());
        userDataDao = new UserDataDao((BasicApp) getApplication());
        textDicData = new MutableLiveData<>();
        user = new MutableLiveData<>();
        avatars = new MutableLiveData<>();
        aliOSS = AliOSS.getInstance((BasicApp) getApplication());
    }


    public MutableLiveData<ApiResponse<List<TextDic>>> getTextDicData() {
        return textDicData;
    }


    /**
     * The DAO calls back with the whole dictionary, and it is posted as is; sysTags later reads
     * this value.
     */
    public void loadTextDicData() {
        sysTextDicDao.loadAll(data -> getTextDicData().postValue(data));
    }

    /**
     * Returns an empty list for a failed response; otherwise it keeps, in order, the entries whose
     * type number equals textTypeNo. For example, entry types 1, 2, 1 with textTypeNo 1 give the
     * first and third entries. A null response makes the first check throw.
     */
    public List<TextDic> textDicByNo(ApiResponse<List<TextDic>> textDicData, int textTypeNo) {
        if (textDicData.isSuccess() == false) {
            return new ArrayList<TextDic>();
        } else {
            List<TextDic> arrays = new ArrayList<>();
            List<TextDic> textDics = textDicData.getData();
            for (int i = 0; i < textDics.size(); i++) {
                TextDic textDic = textDics.get(i);
                if (textTypeNo == textDic.getTextTypeNo()) {
                    arrays.add(textDic);
                }
            }
            return arrays;
        }

    }


    /**
     * Seeds the value with setValue, so the first call must run on the main thread; later calls
     * return the same instance, whose user the edit methods change in place.
     */
    public MutableLiveData<ApiResponse<User>> getUser() {
        if (user.getValue() == null) {
            user.setValue(ApiResponse.ok(CacheUtil.getUserData()));
        }
        return user;
    }

    public MutableLiveData<List<UserAvatar>> getAvatars() {
        return avatars;
    }

    public void myTags(TextTypeEnum textTypeEnum, Callback<List<UserTag>> callback) {
        if (callback == null) return;
        // Returns without calling back when no user is cached or the cached response failed.
        if (getUser().getValue() == null || getUser().getValue().isSuccess() == false) return;
        List<UserTag> tags = new ArrayList<>();
        List<UserTag> userTags = getUser().getValue().getData().getTags();
        // A user with no tags may come with no list at all.
        for (int i = 0; userTags != null && i < userTags.size(); i++) {
            UserTag tag = userTags.get(i);
            // Tags are matched by comparing their type number with the enum's code.
            if (tag.getTextTypeNo() == textTypeEnum.getCode()) {
                tags.add(tag);
            }
        }
        callback.call(tags);

    }

    /**
     * Passes on whatever getQuestions returns, possibly null, with the same silent return for a
     * missing or failed user.
     */
    public void myQa(Callback<List<UserQA>> callback) {
        if (callback == null) return;
        if (getUser().getValue() == null || getUser().getValue().isSuccess() == false) return;
        List<UserQA> qas = getUser().getValue().getData().getQuestions();
        callback.call(qas);
    }


    public void loadMyInfo() {
        // Replaces the whole value with a fresh response; if that response failed, myTags and myQa
        // will then return without calling back.
        appExecutors.networkIO().execute(() -> getUser().postValue(userDataDao.myInfo()));
    }

    public void sysTags(TextTypeEnum textTypeEnum, Callback<List<TextDic>> callback) {
        if (callback == null) return;
        // Reads the dictionary already posted by loadTextDicData, so that load must have delivered
        // first, or the null value reaches textDicByNo.
        callback.call(textDicByNo(getTextDicData().getValue(), textTypeEnum.getCode()));
    }

    public void maxTagCount(TextTypeEnum textTypeEnum, Callback<Integer> callback) {
        if (callback == null) return;
        // The lookup is queued from a network worker onto the disk executor, and the callback runs
        // there, not on the main thread.
        appExecutors.networkIO().execute(() -> appExecutors.diskIO().execute(() -> callback.call(dataRepository.maxTagCount(textTypeEnum.getCode()))));
    }

    public void updateTags(TextTypeEnum textTypeEnum, List<String> tags) {
        // The in-memory user is changed before the request is sent; CacheUtil is written only if
        // the server accepts the change.
        List<UserTag> tagList = getUser().getValue().getData().getTags();
        if (tagList == null) {
            tagList = new ArrayList<>();
            getUser().getValue().getData().setTags(tagList);
        }
        // Walks backwards so each removal does not shift the entries still to visit; types 3, 5, 3
        // with code 3 remove index 2, then index 0, leaving the 5.
        for (int i = tagList.size() - 1; i >= 0; i--) {
            UserTag tag = tagList.get(i);
            if (tag.getTextTypeNo() == textTypeEnum.getCode()) {
                tagList.remove(i);
            }
        }

        // New tags are appended after the kept tags of other types, with no check for duplicate or
        // empty content.
        for (String tag : tags) {
            UserTag userTag = new UserTag();
            userTag.setContent(tag);
            userTag.setTextTypeNo(textTypeEnum.getCode());
            tagList.add(userTag);
        }

        appExecutors.networkIO().execute(() -> {
            ApiResponse response = httpRepository.updateMyTag(textTypeEnum.getCode(), tags);
            showFailToast(response);
            if (response.isSuccess()) {
                CacheUtil.setUserData(getUser().getValue().getData());
            }
        });
    }


    /**
     * Clearing the list drops every stored question whatever its type; each map key becomes a
     * question and its value the answer, in the map's iteration order.
     */
    public void updateQa(Map<String, String> qas) {
        List<UserQA> questions = getUser().getValue().getData().getQuestions();
        if (questions == null) {
            questions = new ArrayList<>();
            getUser().getValue().getData().setQuestions(questions);
        }
        questions.clear();
        for (String question : qas.keySet()) {
            UserQA userQA = new UserQA();
            userQA.setTextTypeNo(TextTypeEnum.QUESTION.getCode());
            userQA.setContent(question);
            userQA.setAnswer(qas.get(question));
            questions.add(userQA);
        }


        appExecutors.networkIO().execute(() -> {
            // The server receives the original map, not the rebuilt list.
            ApiResponse response = httpRepository.updateMyQA(TextTypeEnum.QUESTION.getCode(), qas);
            showFailToast(response);
            if (response.isSuccess()) {
                CacheUtil.setUserData(getUser().getValue().getData());
            }
        });
    }


    /**
     * In debug builds a fixed URL stands in for the upload; otherwise the photo is uploaded, and
     * an empty URL is reported as a network error.
     */
    public void addAvatar(String photo) {
        showProgress();
        appExecutors.networkIO().execute(() -> {

            String imageUrl = "";
            if (BuildConfig.DEBUG) {
                imageUrl = "http://images.example/avatar.jpg";
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = aliOSS.upload(photo);
            }
            if (TextUtils.isEmpty(imageUrl) == false) {
                ApiResponse<UserAvatar> userAvatar = httpRepository.addUserAvatar(imageUrl);
                if (userAvatar.isSuccess()) {
                    // The cached avatar list must exist here; the server's new record is appended
                    // to it, the same list is published, and the user is saved to CacheUtil.
                    List<UserAvatar> userAvatars = getUser().getValue().getData().getAvatars();
                    userAvatars.add(userAvatar.getData());
                    getAvatars().postValue(userAvatars);
                    CacheUtil.setUserData(getUser().getValue().getData());
                } else {
                    showFailToast(userAvatar);
                }
            } else {
                showFailToast(ApiResponse.fail(-1, "网络错误"));
            }

            dismissProgress();
        });
    }

    /**
     * The callback, if any, receives the server's success flag on the network worker, before the
     * progress flag is cleared.
     */
    public void deleteAvatar(long userAvatarId, Callback<Boolean> callback) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse apiResponse = httpRepository.deleteUserAvatar(userAvatarId);
            showFailToast(apiResponse);
            if (apiResponse.isSuccess()) {
                List<UserAvatar> userAvatars = getUser().getValue().getData().getAvatars();
                // Stops at the first match from the end, so at most one avatar with that id is
                // removed.
                for (int i = userAvatars.size() - 1; i >= 0; i--) {
                    UserAvatar avatar = userAvatars.get(i);
                    if (avatar.getUserAvatarId() == userAvatarId) {
                        userAvatars.remove(i);
                        break;
                    }
                }
                getAvatars().postValue(userAvatars);
                CacheUtil.setUserData(getUser().getValue().getData());
            }
            if (callback != null) {
                callback.call(apiResponse.isSuccess());
            }
            dismissProgress();
        });
    }

    /**
     * The URL source is the same as in addAvatar; a non-null callback is called once on either
     * branch, with false when the upload gives no URL.
     */
    public void changeAvatar(long userAvatarId, String photo, Callback<Boolean> callback) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            String imageUrl = "";
            if (BuildConfig.DEBUG) {
                imageUrl = "http://images.example/avatar.jpg";
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = aliOSS.upload(photo);
            }


            if (TextUtils.isEmpty(imageUrl) == false) {
                ApiResponse apiResponse = httpRepository.changeUserAvatar(userAvatarId, imageUrl);
                showFailToast(apiResponse);
                if (apiResponse.isSuccess()) {
                    // On success only the matching avatar's URL is replaced in place; the list is
                    // then republished and the user saved to CacheUtil.
                    List<UserAvatar> userAvatars = getUser().getValue().getData().getAvatars();
                    for (int i = userAvatars.size() - 1; i >= 0; i--) {
                        UserAvatar avatar = userAvatars.get(i);
                        if (avatar.getUserAvatarId() == userAvatarId) {
                            avatar.setImageUrl(imageUrl);
                            updataTimInfo("Tag_Profile_IM_Image", imageUrl);
                            break;
                        }
                    }
                    getAvatars().postValue(userAvatars);
                    CacheUtil.setUserData(getUser().getValue().getData());
                }
                if (callback != null) {
                    callback.call(apiResponse.isSuccess());
                }
            } else {
                showFailToast(ApiResponse.fail(-1, "网络错误"));
                if (callback != null) {
                    callback.call(false);
                }
            }
            dismissProgress();
        });
    }


    private void updataTimInfo(String key, String value) {
        HashMap<String, Object> profiles = new HashMap<>();
        profiles.put(key, value);
    }

}
