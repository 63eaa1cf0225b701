/*
 * Fetches the drifting bottles the user picked up and threw, plus the replies to one bottle, and
 * sends a reply; it also loads the user's own data. Each call runs on the network executor and
 * posts the raw ApiResponse to its LiveData. The three list loads ask for page 0 with size 2000 to
 * get everything in one request, turn any exception into a failure response with code -1, and hide
 * their progress indicator in finally. The last three LiveData fields are public and read
 * directly, not through getters.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.net.response.DriftingBottleReply;
import com.sl.myapp.net.response.Page;

public class ReceivedDriftingBottleViewModel extends BaseViewModel {
    // 拉取用户数据
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData = new MutableLiveData<>();
    // 捡到的漂流瓶数据
    private final MutableLiveData<ApiResponse<Page<DriftingBottle>>> receivedDriftingBottleLiveData = new MutableLiveData<>();
    // 扔出的漂流瓶数据
    public final MutableLiveData<ApiResponse<Page<DriftingBottle>>> publishedDriftingBottleLiveData = new MutableLiveData<>();
    /**
     * Holds the replies for the bottle last passed to bottleReplyList; a later call overwrites the
     * earlier result.
     */
    public final MutableLiveData<ApiResponse<Page<DriftingBottleReply>>> bottleReplyListLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<Object>> replyBottleLiveData = new MutableLiveData<>();


    public ReceivedDriftingBottleViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * Posts the myInfo response as it is, with no progress indicator.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            getRefreshUserDataLiveData().postValue(userDataDao.myInfo());
        });
    }


    public MutableLiveData<ApiResponse<Page<DriftingBottle>>> getReceivedDriftingBottleLiveData() {
        return receivedDriftingBottleLiveData;
    }

    public void getAllReceivedDriftingBottleData() {

        showProgress();
        appExecutors.networkIO().execute(() -> {
            try {
                // One request for page 0 with 2000 items; bottles beyond that count are not
                // fetched.
                getReceivedDriftingBottleLiveData().postValue(httpRepository.receivedBottle(0, 2000));
            } catch (Exception e) {
                e.printStackTrace();
                getReceivedDriftingBottleLiveData().postValue(ApiResponse.fail(-1, "网络错误"));
            } finally {
                dismissProgress();
            }
        });
    }

    public void getAllPublishedDriftingBottleData() {

        showProgress();
        appExecutors.networkIO().execute(() -> {
            try {
                publishedDriftingBottleLiveData.postValue(httpRepository.publishedBottle(0, 2000));
            } catch (Exception e) {
                e.printStackTrace();
                publishedDriftingBottleLiveData.postValue(ApiResponse.fail(-1, "网络错误"));
            } finally {
                dismissProgress();
            }
        });
    }

    /**
     * Loads the replies for driftingBottleId, with the same single-page limit of 2000 and the same
     * error handling as the bottle lists.
     */
    public void bottleReplyList(long driftingBottleId) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            try {
                bottleReplyListLiveData.postValue(httpRepository.bottleReplyList(driftingBottleId, 0, 2000));
            } catch (Exception e) {
                e.printStackTrace();
                bottleReplyListLiveData.postValue(ApiResponse.fail(-1, "网络错误"));
            } finally {
                dismissProgress();
            }
        });
    }

    /**
     * Sends replyContent to the bottle and posts the server's result without a progress indicator;
     * the reply list is not reloaded here.
     */
    public void replyBottle(long driftingBottleId, String replyContent) {
        appExecutors.networkIO().execute(() -> {
            replyBottleLiveData.postValue(httpRepository.replyBottle(driftingBottleId, replyContent));
        });
    }

}
