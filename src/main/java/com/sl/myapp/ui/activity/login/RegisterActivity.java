/*
 * Registration screen. Tapping the continue row checks the phone and password fields and hands
 * them to the view model's register call. Responses observed on the view model's login LiveData
 * either move on to the first-login step or show the server message as a toast.
 */
package com.sl.myapp.ui.activity.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.myapp.R;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LoginViewModel;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class RegisterActivity extends ViewModelActivity<LoginViewModel> {


    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.ee_phone)
    ExtendedEditText eePhone;
    @BindView(R.id.ee_password)
    ExtendedEditText eePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.tv_registered);
        // The continue label is reused to show the registration text.
        tvGoon.setText(R.string.tv_registered);

    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(LoginViewModel viewModel) {
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getLoginLiveData().observe(this, response -> {
            if (response.isSuccess()) {
                Navigations.goFirstLogin();
            } else {
                ToastUtils.showToast(activity, response.getResMsg());
            }
        });
    }

    @OnClick(R.id.ll_goon)
    public void onViewClicked() {

        String phone = eePhone.getText().toString();
        // Only the length is checked: a 10- or 12-character entry gets the phone-number toast,
        // while any 11 characters pass, digits or not.
        if (phone.length() == 11) {
            String password = eePassword.getText().toString();
            // An empty password is caught here; any non-empty text is sent exactly as typed.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(activity, "请输入密码");
            } else {
                viewModel.register(phone, password);
            }
        } else {
            ToastUtils.showToast(activity, "请输入正确手机号码");
        }

    }
}
