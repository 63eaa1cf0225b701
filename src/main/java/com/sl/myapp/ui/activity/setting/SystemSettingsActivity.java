/*
 * Shows and edits the cached match filters (age range, distance, sex, student-only) and the local
 * message preferences, and links to the location, password, blocked-user and logout actions.
 * onCreate binds the views, then initData copies values from CacheUtil, SPUtils and the cached
 * User into the widgets. Only after that does initListener attach listeners, so filling the
 * widgets saves nothing and posts no event. Later filter changes are written to CacheUtil and
 * announced with a SystemSettingEvent, while vibrate and sound changes post a NotificationEvent.
 * The stranger-album switch goes through the view model, and the new value reaches the cached User
 * only when observeViewModel sees a successful result.
 */
package com.sl.myapp.ui.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.myapp.R;
import com.sl.myapp.customize.RangeSeekBar.OnRangeChangedListener;
import com.sl.myapp.customize.RangeSeekBar.RangeSeekBar;
import com.sl.myapp.customize.RangeSeekBar.SeekBarState;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.switchbutton.SwitchButton;
import com.sl.myapp.database.constants.AuditStatusEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.event.NotificationEvent;
import com.sl.myapp.event.SystemSettingEvent;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.AppActivityManager;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Constants;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.SPUtils;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.util.UiUtils;
import com.sl.myapp.util.ViLogUtils;
import com.sl.myapp.viewmodel.SystemSettingViewModel;
import com.xw.repo.BubbleSeekBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Class note：系统设置
 */
public class SystemSettingsActivity extends ViewModelActivity<SystemSettingViewModel> implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.age_seekbar)
    RangeSeekBar ageSeekbar;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_show_distance)
    TextView tvShowDistance;
    @BindView(R.id.seek_bar_distance)
    BubbleSeekBar seekBarDistance;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_show_age)
    TextView tvShowAge;
    @BindView(R.id.sb_student)
    SwitchButton sbStudent;
    @BindView(R.id.sb_see_album)
    SwitchButton sbSeeAlbum;
    @BindView(R.id.sb_message)
    SwitchButton sbMessage;
    @BindView(R.id.sb_shock)
    SwitchButton sbShock;
    @BindView(R.id.sb_sound)
    SwitchButton sbSound;
    @BindView(R.id.sb_enter_send)
    SwitchButton sbEnterSend;
    @BindView(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_updata_password)
    RelativeLayout rlUpdataPassword;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_location_current)
    TextView tvLocationCurrent;
    @BindView(R.id.rl_shock)
    RelativeLayout rlShock;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.rl_message)
    LinearLayout rlMessage;
    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;
    @BindView(R.id.rl_shield_user)
    RelativeLayout rlShieldUser;


    /**
     * Audit state of the student certification, read once in initListener from the cached user. It
     * decides whether the student switch may turn on, so a certification passed after this screen
     * opened is not seen until the activity is created again.
     */
    private AuditStatusEnum studentStatusEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);
        ButterKnife.bind(this);
        setTitle(R.string.tv_settimg_title6);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // The age indicator shows whole numbers, matching the int truncation used when the range
        // is saved.
        ageSeekbar.setIndicatorTextDecimalFormat("0");
        // Woman is checked first as the fallback. For a MAN code the switch below checks rbMan,
        // and the radio group keeps the two exclusive. For an unknown code the summary label is
        // left unchanged.
        rbWoman.setChecked(true);
        int min_age = CacheUtil.getSettingMinAge();
        int max_age = CacheUtil.getSettingMaxAge();
        int sex = CacheUtil.getSettingSex();
        int distance = CacheUtil.getSettingDistance();
        boolean isSearchStudent = CacheUtil.isSettingStudent();
        boolean isShowMessage = (boolean) SPUtils.getParam(Constants.SP_MESSAGE_IS_SHOW, false);
        boolean isShowShock = (boolean) SPUtils.getParam(Constants.SP_MESSAGE_IS_SHOCK, false);
        boolean isShowSound = (boolean) SPUtils.getParam(Constants.SP_MESSAGE_IS_SOUND, false);
        boolean isShowSend = (boolean) SPUtils.getParam(Constants.SP_MESSAGE_IS_SEND, false);
        User userData = CacheUtil.getUserData();
        boolean allowStrangerViewMoments = userData.isAllowStrangerViewMoments();
        String phone = userData.getPhone();

        tvUserPhone.setText(phone);
        ageSeekbar.setValue(min_age, max_age);
        // The same sex codes that the radio listener saves.
        switch (sex) {
            case Constants.MAN:
                rbMan.setChecked(true);
                tvSelectSex.setText(R.string.tv_man);
                break;
            case Constants.WOMAN:
                rbWoman.setChecked(true);
                tvSelectSex.setText(R.string.tv_woman);
                break;
            default:
                rbWoman.setChecked(true);
                break;
        }
        seekBarDistance.setProgress(distance);
        sbStudent.setChecked(isSearchStudent);
        sbMessage.setChecked(isShowMessage);
        sbShock.setChecked(isShowShock);
        sbSound.setChecked(isShowSound);
        sbEnterSend.setChecked(isShowSend);
        sbSeeAlbum.setChecked(allowStrangerViewMoments);
        // Ages at or above Constants.MAX_AGE are shown open-ended: a range of 20 to MAX_AGE reads
        // "20 - 50+", while 20 to 30 reads "20 - 30". onRangeChanged applies the same rule while
        // dragging.
        if (max_age >= Constants.MAX_AGE) {
            tvShowAge.setText(min_age + " - 50+");
        } else {
            tvShowAge.setText(min_age + " - " + max_age);
        }
        // Only an exact match with Constants.DISTANCE gets the open-ended "100km+" label; any
        // other value, such as 30, reads "30km". onProgressChanged uses the same rule.
        if (distance == Constants.DISTANCE) {
            tvShowDistance.setText("100km+");
        } else {
            tvShowDistance.setText(distance + "km");
        }
        // On API 26 and up the vibrate and sound rows are hidden and the message row gets 8dp of
        // bottom padding instead. Their switches are still filled and listened to, but they cannot
        // be reached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            rlShock.setVisibility(View.GONE);
            rlSound.setVisibility(View.GONE);
            rlMessage.setPadding(0, 0, 0, UiUtils.dp2px(8));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than in initData, so the label picks up any change to the
        // cached user's city made while another screen was in front.
        String locationTitle = CacheUtil.getUserData().getCity();
        tvLocationCurrent.setText(locationTitle);
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(SystemSettingViewModel viewModel) {
        // Result of the request sent from the sb_see_album case in onCheckedChanged. On success
        // the switch's current checked state is copied into the cached User and saved. On failure
        // only the response message is toasted, and this observer changes neither the switch nor
        // the cache.
        viewModel.getAllStrangerViewMomentsLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                User userData = CacheUtil.getUserData();
                userData.setAllowStrangerViewMoments(sbSeeAlbum.isChecked());
                CacheUtil.setUserData(userData);
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });

    }

    private void initView() {


    }

    private void initListener() {
        ageSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Float thumb values are truncated, so 24.7 becomes 24. This callback only
                // refreshes the label; nothing is saved while dragging.
                int min = (int) leftValue;
                int max = (int) rightValue;
                if (max >= Constants.MAX_AGE) {
                    tvShowAge.setText(min + " - 50+");
                } else {
                    tvShowAge.setText(min + " - " + max);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Saving happens once per gesture, when a thumb is released. State 0 is read as
                // the minimum age and state 1 as the maximum, both are truncated to int and
                // stored, and then SystemSettingEvent is posted.
                SeekBarState[] states = view.getRangeSeekBarState();
                int minProgress = (int) states[0].value;
                int maxProgress = (int) states[1].value;
                CacheUtil.saveSettingMinAge(minProgress);
                CacheUtil.saveSettingMaxAge(maxProgress);
                EventBus.getDefault().post(new SystemSettingEvent());
            }
        });

        seekBarDistance.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Runs on every step and only relabels, using the same exact-match rule as
                // initData.
                if (progress == Constants.DISTANCE) {
                    tvShowDistance.setText("100km+");
                } else {
                    tvShowDistance.setText(progress + "km");
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The distance is stored and announced only when the finger lifts, so one drag
                // gives one save and one event.
                CacheUtil.saveSettingDistance(progress);
                EventBus.getDefault().post(new SystemSettingEvent());
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Stores the code that initData reads back through CacheUtil.getSettingSex and
                // updates the summary label. The event below is posted for any checked id,
                // including one that matches neither button.
                switch (checkedId) {
                    case R.id.rb_man:
                        CacheUtil.saveSettingSex(Constants.MAN);
                        tvSelectSex.setText(R.string.tv_man);
                        break;
                    case R.id.rb_woman:
                        CacheUtil.saveSettingSex(Constants.WOMAN);
                        tvSelectSex.setText(R.string.tv_woman);
                        break;
                    default:
                        break;
                }
                EventBus.getDefault().post(new SystemSettingEvent());
            }
        });
        User userData = CacheUtil.getUserData();
        int studentAuth = userData.getStudentAuth();
        studentStatusEnum = AuditStatusEnum.valueOfNo(studentAuth);
        // All six switches share this activity as their listener, and onCheckedChanged tells them
        // apart by view id.
        sbStudent.setOnCheckedChangeListener(this);
        sbMessage.setOnCheckedChangeListener(this);
        sbShock.setOnCheckedChangeListener(this);
        sbSound.setOnCheckedChangeListener(this);
        sbEnterSend.setOnCheckedChangeListener(this);
        sbSeeAlbum.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.sb_student:
                // Without a passed student audit, turning the switch on forces it back off and shows
                // the prompt once; that setChecked(false) comes back here and does nothing. Nothing
                // is saved or posted.
                if (studentStatusEnum != AuditStatusEnum.AUDTI_PASS) {
                    if (isCheck) {
                        sbStudent.setChecked(false);
                        showDialog();
                    }
                } else {
                    CacheUtil.saveSettingStudent(isCheck);
                    EventBus.getDefault().post(new SystemSettingEvent());
                }
                break;
            // Message and enter-to-send changes are only persisted to SPUtils; no event is posted
            // for them.
            case R.id.sb_message:
                SPUtils.setParam(Constants.SP_MESSAGE_IS_SHOW, isCheck);
                break;
            // Vibrate and sound changes are persisted and then announced with a NotificationEvent.
            case R.id.sb_shock:
                SPUtils.setParam(Constants.SP_MESSAGE_IS_SHOCK, isCheck);
                EventBus.getDefault().post(new NotificationEvent());
                break;
            case R.id.sb_sound:
                SPUtils.setParam(Constants.SP_MESSAGE_IS_SOUND, isCheck);
                EventBus.getDefault().post(new NotificationEvent());
                break;
            case R.id.sb_enter_send:
                SPUtils.setParam(Constants.SP_MESSAGE_IS_SEND, isCheck);
                break;
            case R.id.sb_see_album:
                // Nothing is saved locally here; the cached User is updated by the observer in
                // observeViewModel once the request succeeds.
                viewModel.allStrangerViewMoments(isCheck);
                break;
        }
    }

    @OnClick({R.id.rl_updata_password, R.id.tv_logout, R.id.rl_location, R.id.rl_shield_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                Navigations.goSettingLocation();
                break;
            case R.id.rl_updata_password:
                Navigations.goChangePW();
                break;
            // Logout clears the cached login, finishes the activities tracked by
            // AppActivityManager and then opens the login screen, in that order.
            case R.id.tv_logout:
                CacheUtil.exitLogin();
                AppActivityManager.getInstance().killAllActivity();
                Navigations.goLogin();
                break;
            case R.id.rl_shield_user:
                Navigations.goShieldUser();
                break;
        }
    }

    private void showDialog() {
        // Confirmation shown when a user without a passed student audit tries to enable the
        // student filter. A result of -1 opens the authentication screen, and any other result is
        // only logged.
        DialogFragmentHelper.showTitleConfirmDialog(activity.getSupportFragmentManager(), "温馨提示", "只有认证为学生的用户才能开启该功能", "立即认证", "取消", result -> {
            ViLogUtils.e("result:" + result);
            if (result == -1) {
                Navigations.goAuthentication();
            }
        }, true);
    }
}
