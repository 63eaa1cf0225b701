/*
 * Password login screen with links to registration and password reset. A TextWatcher on the phone
 * field switches the login button's background when the input is exactly 11 characters. Tapping
 * login with an 11-character phone and a non-empty password calls loginByPassword. The login
 * LiveData result either passes the returned user to Navigations.goAfterLogin and finishes, or
 * shows the server's message.
 */
package com.sl.myapp.ui.activity.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.myapp.R;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LoginViewModel;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class LoginRegisterActivity extends ViewModelActivity<LoginViewModel> {

    @BindView(R.id.ee_phone)
    ExtendedEditText eePhone;
    @BindView(R.id.ee_password)
    ExtendedEditText eePassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        setTitle(R.string.tv_login);
        ButterKnife.bind(this);
        // The watcher only changes how the button looks; the click handler checks the length again
        // on its own.
        eePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked: any 11 characters highlight the button, while 10 or
                // 12 restore the plain background.
                if (editable.toString().length() == 11) {
                    tvLogin.setBackgroundResource(R.drawable.shape_matrix_login_sel_bac);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_matrix_login_bac);
                }
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }


    @Override
    protected void observeViewModel(LoginViewModel viewModel) {
        viewModel.getLoginLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // Passes the response's user to goAfterLogin, then finishes so this screen leaves
                // the back stack.
                Navigations.goAfterLogin(data.getData().getUser());
                finish();
            }else {
                Toast.makeText(activity, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.tv_forget_password,
            R.id.tv_login,
            R.id.tv_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registered:
                Navigations.goRegistered();
                break;
            case R.id.tv_forget_password:
                Navigations.goChangePW();
                break;
            case R.id.tv_login:
                //登录
                String phone = eePhone.getText().toString();
                // With any other phone length the tap is ignored without a message. An empty
                // password shows a toast instead of calling the view model.
                if (phone.length() == 11) {
                    String password = eePassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast(activity, "请输入密码");
                    } else {
                        viewModel.loginByPassword(phone, password);
                    }
                }
                break;
        }

    }

}
