/*
 * Lets the user ask for two verifications and shows the audit state of each. Tapping the avatar
 * row or a card image opens the image picker with a request code; onActivityResult sends a picked
 * avatar at once but only stores and shows a card side, and the submit button sends school,
 * entrance time and both card paths together. The user refresh sets both rows from the server,
 * while successful submissions post events that this screen, registered on the EventBus for its
 * lifetime, also receives to set the row to waiting.
 */
package com.sl.myapp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.sl.myapp.R;
import com.sl.myapp.customize.CertificationPromptView;
import com.sl.myapp.database.constants.AuditStatusEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.entity.RealAvatarAuthBean;
import com.sl.myapp.entity.StudentAuthBean;
import com.sl.myapp.event.AvatarAuthEvent;
import com.sl.myapp.event.StudentAuthEvent;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.AuthViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 认证：a real-avatar photo, and a student card (front and back) with school and entrance time.
 * Each row shows the audit state of its verification.
 */
public class AuthenticationActivity extends ViewModelActivity<AuthViewModel> {

    /**
     * Request codes for the image picker; onActivityResult tells the three picks apart by them.
     */
    private static final int REQUEST_REAL_AVATAR = 111;
    private static final int REQUEST_CERTIFICATE_FRONT = 112;
    private static final int REQUEST_CERTIFICATE_REVERSE = 113;

    private CertificationPromptView cpvRealAvatar;
    private CertificationPromptView cpvStudent;
    private EditText etSchool;
    private EditText etEntranceTime;
    private ImageView ivCertificateFront;
    private ImageView ivCertificateReverse;
    /**
     * Paths of the picked card sides; each stays null until its side is chosen, and
     * submitStudentAuth refuses while either is null.
     */
    private String certificateFrontPath;
    private String certificateReversePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        setTitle(R.string.tv_authentication_title);
        // Registered here and unregistered in onDestroy, so the event handlers below run only
        // while the screen exists.
        EventBus.getDefault().register(this);
        cpvRealAvatar = findViewById(R.id.cpv_real_avatar);
        cpvStudent = findViewById(R.id.cpv_student);
        etSchool = findViewById(R.id.et_school);
        etEntranceTime = findViewById(R.id.et_entrance_time);
        ivCertificateFront = findViewById(R.id.iv_certificate_front);
        ivCertificateReverse = findViewById(R.id.iv_certificate_reverse);
        // Each picker launch carries its own request code so the result reaches the right row or
        // image.
        cpvRealAvatar.setOnClickListener(v -> ImageUtils.selectImagePicker(this, REQUEST_REAL_AVATAR));
        ivCertificateFront.setOnClickListener(v -> ImageUtils.selectImagePicker(this, REQUEST_CERTIFICATE_FRONT));
        ivCertificateReverse.setOnClickListener(v -> ImageUtils.selectImagePicker(this, REQUEST_CERTIFICATE_REVERSE));
        findViewById(R.id.tv_submit_student).setOnClickListener(v -> submitStudentAuth());
        viewModel.refreshUserData();
    }

    private void submitStudentAuth() {
        // Both fields are trimmed, so text made only of spaces counts as empty.
        String school = etSchool.getText().toString().trim();
        String entranceTime = etEntranceTime.getText().toString().trim();
        if (TextUtils.isEmpty(school)) {
            ToastUtils.showToast(this, getString(R.string.school_not_null));
        } else if (TextUtils.isEmpty(entranceTime)) {
            ToastUtils.showToast(this, getString(R.string.entrance_time_not_null));
        } else if (certificateFrontPath == null || certificateReversePath == null) {
            ToastUtils.showToast(this, getString(R.string.certificate_not_null));
        } else {
            viewModel.submitStudentAuth(school, entranceTime, certificateFrontPath, certificateReversePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the stored paths and rows as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first picked image is used.
        List<ImageBean> images = data.getExtras().getParcelableArrayList("ImageBeans");
        String path = images.get(0).getImagePath();
        // The avatar is submitted as soon as it is picked, while the card sides wait for the
        // submit button.
        if (requestCode == REQUEST_REAL_AVATAR) {
            viewModel.submitRealAvatarAuth(path);
        } else if (requestCode == REQUEST_CERTIFICATE_FRONT) {
            certificateFrontPath = path;
            ImageUtils.with(this, ivCertificateFront).setImage(path);
        } else if (requestCode == REQUEST_CERTIFICATE_REVERSE) {
            certificateReversePath = path;
            ImageUtils.with(this, ivCertificateReverse).setImage(path);
        }
    }

    @Override
    protected void observeViewModel(AuthViewModel viewModel) {
        viewModel.getRefreshUserDataLiveData().observe(this, data -> {
            // Both rows are set from the same refreshed user, one audit number each.
            if (data.isSuccess()) {
                User user = data.getData();
                showAudit(cpvRealAvatar, R.string.tv_real_avatar_auth, user.getRealAvatarAuth());
                showAudit(cpvStudent, R.string.tv_student_auth, user.getStudentAuth());
            }
        });
        // A request sent is waiting for its audit.
        viewModel.getRealAvatarAuthLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // This screen receives its own event through onAvatarAuthEvent, which is how the
                // row switches to the waiting state.
                EventBus.getDefault().post(new AvatarAuthEvent(new RealAvatarAuthBean()
                        .setUserId(CacheUtil.getUserData().getUserId())
                        .setAuditStatusNo(AuditStatusEnum.WAIT_FOR_AUDIT.getCode())));
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
        viewModel.getStudentAuthLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // As with the avatar, the posted event comes back to onStudentAuthEvent and
                // updates the student row.
                EventBus.getDefault().post(new StudentAuthEvent(new StudentAuthBean()
                        .setUserId(CacheUtil.getUserData().getUserId())
                        .setAuditStatusNo(AuditStatusEnum.WAIT_FOR_AUDIT.getCode())));
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarAuthEvent(AvatarAuthEvent event) {
        // Handlers run on the main thread because they change views, whatever thread posted the
        // event.
        showAudit(cpvRealAvatar, R.string.tv_real_avatar_auth, event.getBean().getAuditStatusNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentAuthEvent(StudentAuthEvent event) {
        showAudit(cpvStudent, R.string.tv_student_auth, event.getBean().getAuditStatusNo());
    }

    private void showAudit(CertificationPromptView view, int title, int auditStatusNo) {
        // valueOfNo maps the number to its AuditStatusEnum, so with the waiting code the row reads
        // the title, a full-width colon and the waiting description.
        view.setPromptTitle(getString(title) + "：" + AuditStatusEnum.valueOfNo(auditStatusNo).getDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
