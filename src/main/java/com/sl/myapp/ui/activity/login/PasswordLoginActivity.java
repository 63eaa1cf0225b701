/*
 * Logs in with the phone number passed in and a typed password: the continue row checks that a
 * password was entered and asks the view model to log in, and the login live data either moves on
 * with the returned user and closes the screen or shows the server's message.
 */
package com.sl.myapp.ui.activity.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LoginViewModel;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * <p>Description: 密码登录：手机号由上一步传入（extra "phone"）</p>
 */
public class PasswordLoginActivity extends ViewModelActivity<LoginViewModel> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.ee_password)
    ExtendedEditText eePassword;
    @BindView(R.id.text_field_boxes)
    TextFieldBoxes textFieldBoxes;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        ButterKnife.bind(this);
        setTitle(R.string.tv_login);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        tvGoon.setText(R.string.tv_login);
        llGoon.setOnClickListener(v -> {
            String password = eePassword.getText().toString();
            // An empty password is refused here with a toast, so no request is sent for it;
            // whitespace alone still counts as a password.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(activity, "请输入密码");
            } else {
                viewModel.loginByPassword(phone, password);
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(LoginViewModel viewModel) {
        // Navigation uses the user in the login data, so that data must be present whenever the
        // answer is a success.
        viewModel.getLoginLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                Navigations.goAfterLogin(data.getData().getUser());
                finish();
            } else {
                ToastUtils.showToast(activity, data.getResMsg());
            }
        });
    }
}
