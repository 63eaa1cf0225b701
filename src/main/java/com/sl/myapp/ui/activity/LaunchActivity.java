/*
 * A start screen that either resumes a saved login or sends the user to the login page. When
 * isAutoLogin is true it calls autoLogin and waits. Either login LiveData then routes to the main
 * screen on success or to the login/register screen on failure.
 */
package com.sl.myapp.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.sl.myapp.R;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.viewmodel.LoginViewModel;

public class LaunchActivity extends ViewModelActivity<LoginViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        //如果账号已经登录,直接进入,否则进入登陆页面
        if (viewModel.isAutoLogin()) {
            viewModel.autoLogin();
        } else {
            Navigations.goLogin();
            // Finishing here, and in each observer, removes the launch screen after routing.
            finish();
        }
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(LoginViewModel viewModel) {
        viewModel.getLoginLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                Navigations.goMain();
            } else {
                Navigations.goLoginRegistered();
            }
            finish();
        });
        // This observer routes the same way as the one above, whichever login result is delivered.
        viewModel.getWeixinLoginLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                Navigations.goMain();
            } else {
                Navigations.goLoginRegistered();
            }
            finish();
        });
    }
}
