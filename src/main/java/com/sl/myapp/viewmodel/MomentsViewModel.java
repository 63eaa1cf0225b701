/*
 * Holds the moments feed, one user's own moments list and the muted-user list as LiveData, and
 * runs each server call on the network executor before posting results back. Both moment lists are
 * paged. A refresh resets its page counter to 0 and replaces the list contents. A load-more steps
 * the counter, appends the new items, and steps the counter back on failure. Like, unlike and
 * comment refetch the one changed moment, patch the matching held item in place, and repost the
 * same list object.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.entity.MomentsMessage;
import com.sl.myapp.database.entity.MomentsMessageComment;
import com.sl.myapp.database.entity.MomentsMessageLike;
import com.sl.myapp.database.entity.MomentsShield;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.oss.AliOSS;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MomentsViewModel extends BaseViewModel {

    /**
     * Zero-based page number of the feed: refresh sets it to 0 and each successful loadMore leaves
     * it one higher, e.g. after refresh and two loadMore calls it is 2.
     */
    private int pageIndex = 0;
    /**
     * Separate counter for the per-user active list, so paging one list never moves the other.
     */
    private int activePageIndex = 0;
    /**
     * Page size used by both lists.
     */
    private int pageSize = 20;
    /**
     * Busy flag shared by refresh, loadMore, refreshMomentsActive and loadMomentsActive. It is set
     * before the task is queued and cleared at the end of the task, so a second call made while
     * one is running is dropped, not queued.
     */
    private AtomicBoolean loadData = new AtomicBoolean(false);

    private final MutableLiveData<List<MomentsMessage>> moments;
    private final MutableLiveData<List<User>> mutes;
    private final MutableLiveData<Boolean> loadDataFinish;
    private final MutableLiveData<ApiResponse<MomentsMessage>> addMomentsData;
    private final MutableLiveData<List<MomentsMessage>> momentsActiveData;
    private final AliOSS aliOSS;


    /**
     * The two moment lists start as empty lists because the paging methods call clear and addAll
     * on getValue() and would fail on null; mutes starts with no value.
     */
    public MomentsViewModel(Application application) {
        super(application);
        moments = new MutableLiveData<>();
        moments.setValue(new ArrayList<>());
        mutes = new MutableLiveData<>();
        loadDataFinish = new MutableLiveData<>();
        addMomentsData = new MutableLiveData<>();
        momentsActiveData = new MutableLiveData<>();
        momentsActiveData.setValue(new ArrayList<>());
        aliOSS = AliOSS.getInstance((BasicApp) getApplication());
    }

    public MutableLiveData<List<MomentsMessage>> getMoments() {
        return moments;
    }

    public MutableLiveData<List<User>> getMutes() {
        return mutes;
    }

    public MutableLiveData<Boolean> getLoadDataFinish() {
        return loadDataFinish;
    }

    public MutableLiveData<ApiResponse<MomentsMessage>> getAddMomentsData() {
        return addMomentsData;
    }

    public MutableLiveData<List<MomentsMessage>> getMomentsActiveData() {
        return momentsActiveData;
    }


    /**
     * Uploads each local file in urls through aliOSS in order, then posts the server's add result
     * built from the returned remote addresses. If any upload returns an empty result, a failure
     * toast is shown and the task returns before creating the moment, so addMomentsData receives
     * nothing. The finally block hides the progress indicator on both paths.
     */
    public void add(String content, List<String> urls) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            try {
                List<String> remotes = new ArrayList<>(urls.size());
                for (String url : urls) {
                    String upload = aliOSS.upload(url);
                    if(TextUtils.isEmpty(upload)) {
                        showFailToast(ApiResponse.fail(-1, "网络错误"));
                        return;
                    }
                    remotes.add(upload);
                }
                getAddMomentsData().postValue(httpRepository.momentsAdd(content, remotes));
            } finally {
                dismissProgress();
            }
        });
    }

    /**
     * Reloads page 0 of the feed. On success the held list is cleared, refilled with that page and
     * reposted; on failure the old items stay and only the toast appears. Either way the busy flag
     * is cleared and loadDataFinish receives true.
     */
    public void refresh() {
        if (loadData.get()) {
            return;
        }
        loadData.set(true);
        appExecutors.networkIO().execute(() -> {
            pageIndex = 0;
            ApiResponse<Page<MomentsMessage>> pageApiResponse = httpRepository.momentsList(pageIndex, pageSize);
            showFailToast(pageApiResponse);
            if (pageApiResponse.isSuccess()) {
                List<MomentsMessage> content = pageApiResponse.getData().getContent();
                getMoments().getValue().clear();
                getMoments().getValue().addAll(content);
                // Posting the same list instance still notifies observers, because LiveData does
                // not compare the new value with the old one.
                getMoments().postValue(getMoments().getValue());
            }
            loadData.set(false);
            loadDataFinish.postValue(true);
        });
    }

    /**
     * Fetches the page after pageIndex and appends its items after those already held; e.g. right
     * after refresh, the first call asks for page 1 of size 20.
     */
    public void loadMore() {
        if (loadData.get()) {
            return;
        }
        loadData.set(true);
        appExecutors.networkIO().execute(() -> {
            pageIndex++;
            ApiResponse<Page<MomentsMessage>> pageApiResponse = httpRepository.momentsList(pageIndex, pageSize);
            showFailToast(pageApiResponse);
            if (pageApiResponse.isSuccess()) {
                // The last page's items are shown too; it also tells that no more follow.
                getMoments().getValue().addAll(pageApiResponse.getData().getContent());
                getMoments().postValue(getMoments().getValue());
                if (pageApiResponse.getData().isLast()) {
                    showToast("没有更多了..");
                }
            } else {
                // The failed page is asked for again by the next call.
                pageIndex--;
            }
            loadData.set(false);
            loadDataFinish.postValue(true);
        });
    }


    /**
     * Sends the like. On success it fetches the moment again and copies the server's ilike flag
     * and like count onto the held item with the same id. The list is reposted even when the
     * refetch fails or the moment is not held. The callback runs on the main thread with the like
     * call's success alone, whatever the refetch gave.
     */
    public void like(long momentId, Callback<Boolean> callback) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<MomentsMessageLike> momentsLike = httpRepository.momentsLike(momentId);
            showFailToast(momentsLike);
            if (momentsLike.isSuccess()) {
                List<MomentsMessage> moments = getMoments().getValue();
                ApiResponse<MomentsMessage> momentsMessageApiResponse = httpRepository.momentsInfo(momentId);
                if (momentsMessageApiResponse.isSuccess()) {
                    int i = 0;
                    // Linear search that stops at the first item with this id; i equal to the size
                    // means no item matched.
                    while (i < moments.size() && moments.get(i).getMomentsMessageId() != momentId) {
                        i++;
                    }

                    if (i < moments.size()) {
                        MomentsMessage moments1 = moments.get(i);
                        moments1.setIlike(momentsMessageApiResponse.getData().isIlike());
                        moments1.setLikes(momentsMessageApiResponse.getData().getLikes());
                    }
                }
                getMoments().postValue(moments);
            }
            appExecutors.mainThread().execute(() -> {
                callback.call(momentsLike.isSuccess() ? true : false);
            });
        });
    }

    /**
     * Mirrors like with the unlike call: the same refetch, the same patch of ilike and likes, and
     * a main-thread callback with the unlike call's success.
     */
    public void unlike(long momentId, Callback<Boolean> callback) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<Object> momentsLike = httpRepository.momentsUnlike(momentId);
            showFailToast(momentsLike);
            if (momentsLike.isSuccess()) {
                List<MomentsMessage> moments = getMoments().getValue();
                ApiResponse<MomentsMessage> momentsMessageApiResponse = httpRepository.momentsInfo(momentId);
                if (momentsMessageApiResponse.isSuccess()) {
                    int i = 0;
                    while (i < moments.size() && moments.get(i).getMomentsMessageId() != momentId) {
                        i++;
                    }

                    if (i < moments.size()) {
                        MomentsMessage moments1 = moments.get(i);
                        moments1.setIlike(momentsMessageApiResponse.getData().isIlike());
                        moments1.setLikes(momentsMessageApiResponse.getData().getLikes());
                    }
                }
                getMoments().postValue(moments);
            }
            appExecutors.mainThread().execute(() -> {
                callback.call(momentsLike.isSuccess() ? true : false);
            });
        });
    }

    /**
     * Posts a comment and, on success, replaces the held item's comments with the list from the
     * refetched moment, in the server's order. There is no callback and no busy flag; a failure
     * only shows the toast.
     */
    public void comment(long momentId, String content) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<MomentsMessageComment> momentsMessageCommentApiResponse = httpRepository.momentsComment(momentId, content);
            showFailToast(momentsMessageCommentApiResponse);
            if (momentsMessageCommentApiResponse.isSuccess()) {
                List<MomentsMessage> moments = getMoments().getValue();
                ApiResponse<MomentsMessage> momentsMessageApiResponse = httpRepository.momentsInfo(momentId);
                if (momentsMessageApiResponse.isSuccess()) {
                    int i = 0;
                    while (i < moments.size() && moments.get(i).getMomentsMessageId() != momentId) {
                        i++;
                    }

                    if (i < moments.size()) {
                        MomentsMessage moments1 = moments.get(i);
                        moments1.setComments(momentsMessageApiResponse.getData().getComments());
                    }
                }
                getMoments().postValue(moments);
            }
        });
    }

    /**
     * Mutes a user and, on success, removes every held moment by that user. The loop walks
     * backward so a removal does not shift items still to be checked; e.g. with user ids [7, 7,
     * 3], muting 7 removes index 1 and then index 0, leaving [3].
     */
    public void mute(long userId) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<MomentsShield> momentsShieldApiResponse = httpRepository.momentsMute(userId);
            showFailToast(momentsShieldApiResponse);
            showSuccessToast(momentsShieldApiResponse, "屏蔽");
            if (momentsShieldApiResponse.isSuccess()) {
                List<MomentsMessage> value = getMoments().getValue();
                for (int i = value.size() - 1; i >= 0; i--) {
                    if (value.get(i).getUserId() == userId) {
                        value.remove(i);
                    }
                }
                getMoments().postValue(value);
            }
        });
    }

    /**
     * Replaces mutes with the server's list on success; unmute reads getMutes().getValue(), so it
     * expects this to have posted a list first.
     */
    public void muteList() {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<List<User>> listApiResponse = httpRepository.momentsMuteList();
            showFailToast(listApiResponse);
            if (listApiResponse.isSuccess()) {
                getMutes().postValue(listApiResponse.getData());
            }
        });
    }

    /**
     * Unmutes a user, drops that user from the held mute list with the same backward removal as
     * mute, and reposts the list.
     */
    public void unmute(long userId) {
        appExecutors.networkIO().execute(() -> {
            ApiResponse<Object> objectApiResponse = httpRepository.momentsUnmute(userId);
            showFailToast(objectApiResponse);
            if (objectApiResponse.isSuccess()) {
                List<User> value = getMutes().getValue();
                for (int i = value.size() - 1; i >= 0; i--) {
                    if (value.get(i).getUserId() == userId) {
                        value.remove(i);
                    }
                }
                getMutes().postValue(value);
            }
        });
    }

    /**
     * Works like refresh but for queryUserId's moments, kept in momentsActiveData with its own
     * activePageIndex. It shares the busy flag and loadDataFinish with the feed, so it is skipped
     * while a feed page loads, and observers of loadDataFinish cannot tell which list finished.
     */
    public void refreshMomentsActive(long queryUserId) {
        if (loadData.get()) {
            return;
        }
        loadData.set(true);
        appExecutors.networkIO().execute(() -> {
            activePageIndex = 0;
            ApiResponse<Page<MomentsMessage>> pageApiResponse = httpRepository.momentsActive(queryUserId, activePageIndex, pageSize);
            showFailToast(pageApiResponse);
            if (pageApiResponse.isSuccess()) {
                List<MomentsMessage> content = pageApiResponse.getData().getContent();
                getMomentsActiveData().getValue().clear();
                getMomentsActiveData().getValue().addAll(content);
                getMomentsActiveData().postValue(getMomentsActiveData().getValue());
            }
            loadData.set(false);
            loadDataFinish.postValue(true);
        });
    }

    /**
     * Only the page counter is kept, not the user, so the caller must pass the same queryUserId it
     * gave to refreshMomentsActive.
     */
    public void loadMomentsActive(long queryUserId) {
        if (loadData.get()) {
            return;
        }
        loadData.set(true);
        appExecutors.networkIO().execute(() -> {
            activePageIndex++;
            ApiResponse<Page<MomentsMessage>> pageApiResponse = httpRepository.momentsActive(queryUserId, activePageIndex, pageSize);
            showFailToast(pageApiResponse);
            if (pageApiResponse.isSuccess()) {
                // The last page's items are shown too; it also tells that no more follow.
                getMomentsActiveData().getValue().addAll(pageApiResponse.getData().getContent());
                getMomentsActiveData().postValue(getMomentsActiveData().getValue());
                if (pageApiResponse.getData().isLast()) {
                    showToast("没有更多了..");
                }
            } else {
                // The failed page is asked for again by the next call.
                activePageIndex--;
            }
            loadData.set(false);
            loadDataFinish.postValue(true);
        });
    }
}
