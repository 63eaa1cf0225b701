/*
 * Screen where the user changes their password. It shows the cached user's phone number, checks
 * that both text fields are filled, and asks ChangePasswordViewModel to change the password.
 * Results come back through three LiveData streams observed in observeViewModel. A successful
 * change triggers a user-data refresh, and the screen closes only after that refresh succeeds.
 * Each failure shows the server's message as a toast and leaves the screen open.
 */
package com.sl.myapp.ui.activity.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.myapp.R;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.CountDownTimerUtils;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.ChangePasswordViewModel;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class ChangePasswordActivity extends ViewModelActivity<ChangePasswordViewModel> {
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.tv_send_prompt)
    TextView tvSendPrompt;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_send_vcode)
    TextView tvSendVcode;
    @BindView(R.id.ee_code)
    ExtendedEditText eeCode;
    @BindView(R.id.ee_password)
    ExtendedEditText eePassword;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.text_field_boxes_old)
    TextFieldBoxes textFieldBoxesOld;
    @BindView(R.id.text_field_boxes_new)
    TextFieldBoxes textFieldBoxesNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must follow setContentView because the bound views are looked up in the inflated
        // layout, and tvGoon and tvPhone are used right after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        tvGoon.setText(R.string.tv_carry_out);
        setTitle(getString(R.string.tv_change_password));

        // The phone number is read once, when the screen is created, and is not updated by the
        // later user-data refresh.
        User user = CacheUtil.getUserData();
        tvPhone.setText(user.getPhone());
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(ChangePasswordViewModel viewModel) {
        viewModel.getVerifyCodeLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                tvSendPrompt.setVisibility(View.VISIBLE);
                // On a successful code request the send button becomes a countdown of 60000 ms in
                // 1000 ms ticks, which is 60 one-second steps.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvSendVcode, 60000, 1000);
                countDownTimerUtils.start();
            } else {
                ToastUtils.showToast(ChangePasswordActivity.this, data.getResMsg());
            }
        });
        viewModel.getChangePasswordLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // A successful change does not close the screen by itself. It starts the refresh,
                // and only the refresh observer below calls finish.
                this.viewModel.refreshUserData();
            } else {
                ToastUtils.showToast(ChangePasswordActivity.this, data.getResMsg());
            }
        });
        viewModel.getRefreshUserDataLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                finish();
            } else {
                ToastUtils.showToast(ChangePasswordActivity.this, data.getResMsg());
            }
        });
    }

    @OnClick({R.id.ll_goon, R.id.tv_send_vcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goon:
                // eeCode supplies the first argument and eePassword the second. The empty checks
                // run in that order, so with both fields empty only the first toast appears and no
                // request is sent.
                String code = eeCode.getText().toString();
                String password = eePassword.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请您输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, "请您输入新密码");
                    return;
                }
                viewModel.changePassword(code, password);
                break;
            case R.id.tv_send_vcode:
                break;
        }
    }
}
