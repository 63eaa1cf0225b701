/*
 * Profile form shown after first registration, collecting a nickname, a gender and a birthday.
 * Tapping continue runs checkAllParams and, when it passes, sends the values to
 * UserViewModel.updateBasicWithPassword. observeViewModel then moves on to the avatar screen on
 * success or shows the server's message. The birthday is not typed: it is picked in a date dialog
 * opened by tapping its field box.
 */
package com.sl.myapp.ui.activity.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.database.constants.GenderEnum;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.DateUtils;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.TimeUtils;
import com.sl.myapp.util.Utils;
import com.sl.myapp.viewmodel.UserViewModel;

import java.util.Calendar;
import java.util.Date;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class FirstLoginActivity extends ViewModelActivity<UserViewModel> {

    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ee_nickname)
    ExtendedEditText eeNickname;
    @BindView(R.id.text_field_boxes_nick)
    TextFieldBoxes textFieldBoxesNick;
    @BindView(R.id.ee_birthday)
    ExtendedEditText eeBirthday;
    @BindView(R.id.text_field_boxes_birthday)
    TextFieldBoxes textFieldBoxesBirthday;
    @BindView(R.id.ee_password)
    ExtendedEditText eePassword;
    @BindView(R.id.text_field_boxes_password)
    TextFieldBoxes textFieldBoxesPassword;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        setTitle(R.string.title_edit_user_info);
        hiddenBack();
        initView();
        // Opens the keyboard on the nickname field so typing can start right away.
        showKeyboard(eeNickname);
        Utils.finishAllActivity(this);
    }


    private void initView() {
        // Blocking touch on the field box means the birthday text comes only from the date picker.
        textFieldBoxesBirthday.setNoTouch(true);
        textFieldBoxesBirthday.setOnClickListener(v -> {
            // Hides the keyboard opened for the nickname before the dialog appears.
            hideSoftInput(v);
            showDatePickerDialog();
            Log.d("jiaoyou", "birthday");
        });
        llGoon.setOnClickListener(v -> {
            if (checkAllParams()) {
                String nickName = eeNickname.getText().toString().trim();
                // Gender is MAN's code when that button is checked and WOMAN's code otherwise, so
                // with neither checked WOMAN is sent.
                int gender = rbMan.isChecked() ? GenderEnum.MAN.getCode() : GenderEnum.WOMAN.getCode();
                String birthday = eeBirthday.getText().toString().trim();
                viewModel.updateBasicWithPassword(nickName, gender, birthday, "");
            }
        });
    }

    //校验所有输入
    private boolean checkAllParams() {
        //校验昵称
        String nickName = eeNickname.getText().toString().trim();
        // Checks run in order and stop at the first failure with one toast: empty nickname,
        // nickname over 30 characters after trimming (30 passes, 31 fails), empty birthday, then
        // age under 18.
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(context, R.string.nick_name_not_null, Toast.LENGTH_SHORT).show();
            return false;
        } else if (nickName.length() > 30) {
            Toast.makeText(context, R.string.nick_name_len_not_right, Toast.LENGTH_SHORT).show();
            return false;
        }
        //校验出生日期
        if (TextUtils.isEmpty(eeBirthday.getText().toString().trim())) {
            Toast.makeText(context, R.string.birthday_not_null, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Age comes from the birthday string. An age of 17 is rejected and 18 is accepted.
        int age = TimeUtils.getAgeByBirth(eeBirthday.getText().toString().trim());
        if (age < 18) {
            Toast.makeText(context, R.string.birthday_great_than_18, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void handleMessage(Message msg) {

    }


    @Override
    protected void observeViewModel(UserViewModel viewModel) {
        viewModel.getUserData().observe(this, data -> {
            // finish() removes the form, so going back from the avatar step does not return to it.
            if (data.isSuccess()) {
                Navigations.goFirstAvatar();
                finish();
            } else {
                Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the entered birthday, or on today when the field is empty. The date
        // picked is written back into eeBirthday.
        if (TextUtils.isEmpty(eeBirthday.getText().toString().trim())) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            calendar.setTime(DateUtils.string2date(eeBirthday.getText().toString()));
        }
        DialogFragmentHelper.showDatePickerDialog(activity,
                //初始选择已填日期，未填时为当前日期
                DateUtils.date2String(calendar.getTime(), "yyyy-MM-dd"),
                data -> eeBirthday.setText(data));
    }

}
