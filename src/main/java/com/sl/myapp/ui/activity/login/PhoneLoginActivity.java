/*
 * Screen where the user types a phone number before moving on to password login. onCreate binds
 * the views, wires the continue row, opens the keyboard on the phone input and asks for seven
 * runtime permissions through RxPermissions, keeping the result in isHavaPermissions. Tapping the
 * continue row either navigates with the typed number or asks for the permissions again. A refusal
 * shows a dialog that leads to the app's system settings or quits the app.
 */
package com.sl.myapp.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.AppActivityManager;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ViLogUtils;
import com.sl.myapp.viewmodel.LoginViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * <p>Description: 手机号登录</p>
 */
public class PhoneLoginActivity extends ViewModelActivity<LoginViewModel> {


    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.ee_phone)
    ExtendedEditText eePhone;
    @BindView(R.id.text_field_boxes)
    TextFieldBoxes textFieldBoxes;
    /**
     * Shared by onCreate and the click handler so that a repeated request asks for the same set.
     */
    private String[] permissions;
    /**
     * Written only from the asynchronous permission callback, so it stays false until the first
     * result arrives.
     */
    private boolean isHavaPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        setTitle(R.string.title_phone);
        hiddenBack();
        initView();
        showKeyboard(eePhone);
        // Location, phone state, camera, storage and microphone; every one of them must be granted
        // for the flag to become true.
        permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        initPermissions(false, permissions);

    }

    @Override
    protected void observeViewModel(LoginViewModel viewModel) {

    }

    @Override
    protected void handleMessage(Message msg) {

    }

    private void initPermissions(final boolean isGoPhoneLogin, String... permission) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when every requested permission is granted; one
        // denial yields false.
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    isHavaPermissions = true;
                } else {
                    isHavaPermissions = false;
                    showGoSettingDialog();
                }
            }
        });
    }

    private void initView() {
        llGoon.setOnClickListener(v -> {
            // A tap made before the first result arrives, or after a denial, sends a fresh request
            // instead of navigating.
            if (isHavaPermissions) {
                // Passes the typed text as it is; this screen does no length or format check.
                Navigations.goPasswordLogin(eePhone.getText().toString());
            } else {
                initPermissions(true, permissions);
            }
        });
    }

    /**
     * 打开系统设置选择框
     */
    private void showGoSettingDialog() {
        DialogFragmentHelper.showTitleConfirmDialog(activity.getSupportFragmentManager(),
                "温馨提示", "在使用本软软件前需要开启以下权限，以保证能够正常使用软件。",
                "去设置", "退出", result -> {
                    ViLogUtils.e("result:" + result);
                    // -1 opens this app's details page in system settings, -2 exits the app
                    // through AppActivityManager, and any other result is only logged.
                    if (result == -1) {
                        final Intent intent = SelectLoginActivity.getAppDetailSettingIntent(this);
                        startActivity(intent);
                    } else if (result == -2) {
                        AppActivityManager.getInstance().AppExit(this);
                    }
                }, true);
    }
}
