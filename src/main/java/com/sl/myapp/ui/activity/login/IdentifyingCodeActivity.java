/*
 * Asks the view model to send a login code to the phone number passed in, then logs in with that
 * number and the code, either when the code field reports it complete or when the continue row is
 * tapped. Results come back through the view model's live data: a failed send or login shows the
 * server message, and a successful login moves on with the returned user and closes this screen.
 */
package com.sl.myapp.ui.activity.login;

import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.ui.widget.VerificationAction;
import com.sl.myapp.ui.widget.VerificationCodeEditText;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LoginViewModel;

/**
 * <p>Description: 验证码登录：向传入的手机号（extra "phone"）发送验证码，输满后登录</p>
 */
public class IdentifyingCodeActivity extends ViewModelActivity<LoginViewModel> {

    @BindView(R.id.am_et)
    VerificationCodeEditText amEt;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identifying_code);
        ButterKnife.bind(this);
        setTitle(R.string.title_identifying_code);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        tvGoon.setText(R.string.tv_login);
        amEt.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Fires once the field is full, so the user need not tap the continue row.
                viewModel.login(phone, s.toString());
            }
        });
        llGoon.setOnClickListener(v -> viewModel.login(phone, amEt.getText().toString()));
        // The code is requested in onCreate, so a recreated screen asks for a fresh one.
        viewModel.verifyCode(phone, IdentifyingCodePurposeEnum.LOGIN);
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(LoginViewModel viewModel) {
        // A successful send needs no feedback; only failures are shown.
        viewModel.getVerifyCodeLiveData().observe(this, data -> {
            if (!data.isSuccess()) {
                ToastUtils.showToast(activity, data.getResMsg());
            }
        });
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
