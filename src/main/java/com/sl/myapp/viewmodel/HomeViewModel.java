/*
 * Drives a swipe-card flow of candidate users. loadUsers fetches a batch matching the cached
 * search settings and appends it to remainingUsers, whose head is the card shown now. Each like,
 * super like or ignore takes that head off and pushes an ActionUser onto actionUsers, so comeback
 * can pop the latest action and put the user back in front, withdrawing a like on the server when
 * there was one. Network calls run on the network executor and report through LiveData, and both
 * like kinds share likeLiveData.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.UserSrv;
import com.sl.myapp.dao.user.UserDataDao;
import com.sl.myapp.database.constants.GenderEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.UserLikeResponse;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ViLogUtils;

import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeViewModel extends BaseViewModel {
    private final MutableLiveData<ApiResponse<List<User>>> userData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<UserLikeResponse>> likeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<Object>> superExposeLiveData = new MutableLiveData<>();

    /**
     * Set while a load is in flight. loadUsers claims it with compareAndSet and releases it in
     * finally, so overlapping calls are dropped rather than queued.
     */
    private AtomicBoolean loadUsers = new AtomicBoolean(false);

    //未操作的用户
    private Deque<User> remainingUsers = new LinkedBlockingDeque<>();
    //操作过的用户（点赞、超级喜欢、忽略）
    private Stack<ActionUser> actionUsers = new Stack<>();

    /**
     * Field initializers run after super(application), so getApplication() already returns the
     * application when this is built.
     */
    private UserSrv userSrv = new UserSrv((BasicApp) getApplication());
    private final UserDataDao userDataDao;

    public HomeViewModel(Application application) {
        super(application);
        userDataDao = new UserDataDao((BasicApp) getApplication());
    }

    /**
     * Records what was done to a user card and when, with actionTime taken at construction. equals
     * and hashCode look only at user, so two records for the same user with different actions
     * compare equal, and user must not be null for either to work.
     */
    public static class ActionUser {
        private User user;
        private ActionType action;
        private Date actionTime;

        private ActionUser(User user, ActionType action) {
            this.user = user;
            this.action = action;
            this.actionTime = new Date();
        }

        public static ActionUser newLikeUser(User user) {
            return new ActionUser(user, ActionType.LIKE);
        }

        public static ActionUser newSupperLikeUser(User user) {
            return new ActionUser(user, ActionType.SUPPER_LIKE);
        }

        public static ActionUser newIgnoreUser(User user) {
            return new ActionUser(user, ActionType.IGNORE);
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public ActionType getAction() {
            return action;
        }

        public void setAction(ActionType action) {
            this.action = action;
        }

        public Date getActionTime() {
            return actionTime;
        }

        public void setActionTime(Date actionTime) {
            this.actionTime = actionTime;
        }

        @Override
        public boolean equals(Object obj) {

            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            ActionUser that = (ActionUser) obj;
            return user.equals(that.user);
        }

        @Override
        public int hashCode() {
            return user.hashCode();
        }
    }

    public MutableLiveData<ApiResponse<Object>> getSuperExposeLiveData() {
        return superExposeLiveData;
    }

    public MutableLiveData<ApiResponse<List<User>>> getUserData() {
        return userData;
    }

    public MutableLiveData<ApiResponse<UserLikeResponse>> getLikeLiveData() {
        return likeLiveData;
    }


    /**
     * Peeks the head without removing it, and returns null when no cards are left.
     */
    public User getCurrentUser() {
        if (remainingUsers.size() == 0) {
            return null;
        }
        return remainingUsers.peekFirst();
    }

    public void loadUsers(boolean isShowProgress) {
        // Only the caller that flips false to true starts a load. A second call while one runs
        // returns at once and posts nothing.
        boolean compareAndSet = loadUsers.compareAndSet(false, true);
        if (compareAndSet) {
            if (isShowProgress) {
                showProgress();
            }
            appExecutors.networkIO().execute(() -> {
                try {
                    int min_age = CacheUtil.getSettingMinAge();
                    int max_age = CacheUtil.getSettingMaxAge();
                    int sex = CacheUtil.getSettingSex();
                    int distance = CacheUtil.getSettingDistance();
                    GenderEnum genderEnum;
                    // Cached sex 0 asks for men, and 1, 2 or any other value falls to women, so a
                    // stored 5 still queries WOMAN.
                    switch (sex) {
                        case 0:
                            genderEnum = GenderEnum.MAN;
                            break;
                        case 1:
                        case 2:
                        default:
                            genderEnum = GenderEnum.WOMAN;
                            break;
                    }

                    ApiResponse<List<User>> res = httpRepository.getUsers(distance, min_age, max_age, genderEnum, true);
                    if (res.isSuccess()) {
                        List<User> users = res.getData();
                        // New users go to the tail, so cards not yet acted on stay ahead of the
                        // fresh batch.
                        remainingUsers.addAll(users);

                        int size = remainingUsers.size();
                        appExecutors.diskIO().execute(() -> {
                            userSrv.saveUser(users);
                        });
                    }
                    // Posted for a failed response as well as a successful one, so observers must
                    // check isSuccess.
                    userData.postValue(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown in the block becomes a failure response with code -1.
                    userData.postValue(ApiResponse.fail(-1, "网络错误"));
                } finally {
                    if (isShowProgress) {
                        dismissProgress();
                    }
                    // Released in finally so that a failed load doesn't block later calls.
                    loadUsers.set(false);
                }
            });
        }
    }

    /**
     * Returns true as soon as the card has moved to the action stack; the server result arrives
     * later on likeLiveData. With remaining [A, B], the call leaves [B], pushes A as LIKE and
     * sends userLike(A, false).
     */
    public boolean likeUser() {
        int size = remainingUsers.size();
        ViLogUtils.e("size:" + size);
        if (remainingUsers.size() == 0) {
            return false;
        }
        User user = remainingUsers.removeFirst();
        if (user == null) {
            return false;
        }
        actionUsers.push(new ActionUser(user, ActionType.LIKE));
        appExecutors.networkIO().execute(() ->
                getLikeLiveData().postValue(httpRepository.userLike(user.getUserId(), false))
        );
        return true;
    }

    /**
     * Works like likeUser but sends userLike with true. Its result also lands on likeLiveData, so
     * observers cannot tell the two apart by stream.
     */
    public boolean supperLikeUser() {
        if (remainingUsers.size() == 0) {
            return false;
        }
        User user = remainingUsers.removeFirst();
        if (user == null) {
            return false;
        }
        actionUsers.push(new ActionUser(user, ActionType.SUPPER_LIKE));
        appExecutors.networkIO().execute(() ->
                getLikeLiveData().postValue(httpRepository.userLike(user.getUserId(), true))
        );
        return true;
    }

    /**
     * Moves the head card to the action stack with no server call.
     */
    public boolean ignoreUser() {
        if (remainingUsers.size() == 0) {
            return false;
        }
        User user = remainingUsers.removeFirst();
        if (user == null) {
            return false;
        }
        actionUsers.push(new ActionUser(user, ActionType.IGNORE));
        return true;
    }

    /**
     * Undoes the latest action: from remaining [B] and stack [A as LIKE], it sends
     * userRemoveLike(A) and leaves remaining [A, B], so A is current again. The removal's result
     * is posted nowhere. Returns the popped record, or null when there is nothing to undo.
     */
    public ActionUser comeback() {

        if (actionUsers.empty()) {
            return null;
        }
        ActionUser user = actionUsers.pop();
        if (user == null) {
            return null;
        }
        if (user.action == ActionType.LIKE || user.action == ActionType.SUPPER_LIKE) {
            appExecutors.networkIO().execute(() ->
                    httpRepository.userRemoveLike(user.getUser().getUserId())
            );

        }
        remainingUsers.addFirst(user.getUser());
        return user;
    }

    public enum ActionType {
        LIKE,
        SUPPER_LIKE,
        IGNORE
    }

    /**
     * Spends a super exposure on the server and, on success, also calls userDataDao.myInfo(),
     * whose return value is discarded here. The exposure response is posted either way.
     */
    public void supperExposure() {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            ApiResponse<Object> objectApiResponse = httpRepository.useSuperExpose();
            if (objectApiResponse.isSuccess()) {
                userDataDao.myInfo();
            }
            getSuperExposeLiveData().postValue(objectApiResponse);
            dismissProgress();
        });
    }


    /**
     * Drops both the pending cards and the undo history, so getCurrentUser and comeback return
     * null until the next load.
     */
    public void removeAll() {
        actionUsers.clear();
        remainingUsers.clear();
    }

    /**
     * 获取上一次用户
     *
     * @return user or null
     */
    public User getPreviousUser() {
        if (actionUsers.empty()) {
            return null;
        }
        // peek leaves the record on the stack, unlike comeback.
        ActionUser user = actionUsers.peek();
        if (user == null) {
            return null;
        }
        return user.getUser();
    }

    /**
     * Number of actions that comeback can still undo.
     */
    public int getActionUsersCardSize() {
        return actionUsers.size();
    }

    public int getRemainingCard() {
        return remainingUsers.size();
    }

}
