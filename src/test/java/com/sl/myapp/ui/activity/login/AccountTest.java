/*
 * Drives the account screens end to end through the AppTest helpers: each test starts from a
 * launch or the login screen, types into fields, clicks and follows the next activity, then checks
 * toasts, the cached user in CacheUtil and what the server answers through serverPost.
 * Registration, password login, phone-then-password login and SMS code login each reach
 * FirstLoginActivity for an account made with account(false), while account(true) leads to
 * FirstAvatarActivity. The profile and avatar tests carry that path on to MainActivity. The last
 * test shows that a restart skips the login until the token refresh call is made.
 */
package com.sl.myapp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sl.myapp.AppTest;
import com.sl.myapp.BasicApp;
import com.sl.myapp.database.DataRepository;
import com.sl.myapp.R;
import com.sl.myapp.ui.activity.MainActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Navigations;

import org.junit.Test;

import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.concurrent.Executors;

/**
 * The account jobs, each from the program's start, against the server stand-in.
 */
public class AccountTest extends AppTest {

    /** Goes to a route as the app's own Navigations calls do. */
    private Activity route(Activity from, String path, String phone) {
        // Passes the phone as the "phone" string extra, null for the login routes; follow then
        // picks up the activity that the navigation started from the given one.
        ARouter.getInstance().build(path).withString("phone", phone).navigation();
        return follow(from);
    }

    @Test
    public void registerChecksInputAndOpensTheFirstProfile() throws Exception {
        // Each wrong input below must stop on a toast without leaving the register screen, so the
        // same activity is reused for every attempt.
        Activity register = click(loginScreen(), R.id.tv_registered);
        assertTrue(register instanceof RegisterActivity);

        // A seven-digit number fails the phone format check before the password is looked at, so
        // the first toast is about the phone.
        type(register, R.id.ee_phone, "1380000");
        click(register, R.id.ll_goon);
        assertEquals("请输入正确手机号码", toast());
        // newPhone supplies a number that passes the format check; with the password still empty,
        // the next toast asks for it.
        String phone = newPhone();
        type(register, R.id.ee_phone, phone);
        click(register, R.id.ll_goon);
        assertEquals("请输入密码", toast());

        type(register, R.id.ee_password, PASSWORD);
        // With both fields valid the registration goes through, FirstLoginActivity opens and the
        // cached user carries the typed phone.
        Activity next = click(register, R.id.ll_goon);
        assertTrue(next instanceof FirstLoginActivity);
        assertEquals(phone, CacheUtil.getUserData().getPhone());
        DataRepository data = ((BasicApp) app()).getDataRepository();
        // The repository calls are submitted to a single-thread executor and awaited with get(),
        // so they run off the test thread. After registering, maxTagCount(2000) must give 5 and
        // two tags of text type 2000 must exist.
        assertEquals(5, (int) Executors.newSingleThreadExecutor().submit(() -> data.maxTagCount(2000)).get());
        assertEquals(2, Executors.newSingleThreadExecutor().submit(() -> data.findTagsByTextTypeNo(2000)).get().size());

        // Registering the same phone a second time is refused with the already-registered toast.
        Activity again = click(loginScreen(), R.id.tv_registered);
        type(again, R.id.ee_phone, phone);
        type(again, R.id.ee_password, PASSWORD);
        click(again, R.id.ll_goon);
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void passwordLoginRoutesByProfileState() {
        Activity screen = loginScreen();
        // account(false) gives an existing account that opens FirstLoginActivity after login.
        String phone = account(false);
        // A wrong password keeps the login screen and shows the wrong phone-or-password toast, so
        // the same screen is used again for the right password.
        login(screen, phone, "wrong1");
        assertEquals("手机号或密码错误", toast());
        assertTrue(login(screen, phone, PASSWORD) instanceof FirstLoginActivity);

        // Routing back to the login-register screen gives a fresh screen for the second account,
        // since the previous login left it.
        screen = route(screen, Navigations.MF_LOGIN_REGISTER, null);
        assertTrue(login(screen, account(true), PASSWORD) instanceof FirstAvatarActivity);

        screen = route(screen, Navigations.MF_LOGIN_REGISTER, null);
        // The forgot-password link reuses the settings ChangePasswordActivity.
        assertTrue(click(screen, R.id.tv_forget_password) instanceof com.sl.myapp.ui.activity.setting.ChangePasswordActivity);
    }

    @Test
    public void phoneThenPasswordAsksForPermissionsFirst() {
        // Opens the phone login route straight from launch, where a permission dialog is shown
        // first.
        Activity phoneScreen = route(launch(), Navigations.MF_LOGIN_PHONE, null);
        assertTrue(phoneScreen instanceof PhoneLoginActivity);
        assertTrue(texts(phoneScreen).contains("在使用本软软件前需要开启以下权限，以保证能够正常使用软件。"));

        // The dialog is closed and the permissions are granted through the Robolectric application
        // shadow before the phone is entered.
        dialog().dismiss();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        String phone = account(false);
        type(phoneScreen, R.id.ee_phone, phone);
        // The first click's result is not kept; the activity returned by the second click is the
        // one checked as PasswordLoginActivity.
        click(phoneScreen, R.id.ll_goon);
        Activity passwordScreen = click(phoneScreen, R.id.ll_goon);
        assertTrue(passwordScreen instanceof PasswordLoginActivity);
        // The phone typed on the first screen is carried over and shown on the password screen.
        assertEquals(phone, ((TextView) passwordScreen.findViewById(R.id.tv_phone)).getText().toString());

        // An empty password, a wrong one and the right one are tried in that order on the same
        // screen.
        click(passwordScreen, R.id.ll_goon);
        assertEquals("请输入密码", toast());
        type(passwordScreen, R.id.ee_password, "wrong1");
        click(passwordScreen, R.id.ll_goon);
        assertEquals("手机号或密码错误", toast());
        type(passwordScreen, R.id.ee_password, PASSWORD);
        assertTrue(click(passwordScreen, R.id.ll_goon) instanceof FirstLoginActivity);
    }

    @Test
    public void smsCodeLogsInOnlyWithTheCodeSent() {
        String phone = newPhone();
        Activity codeScreen = route(launch(), Navigations.MF_LOGIN_IDENTIFYING_CODE, phone);
        assertEquals(phone, ((TextView) codeScreen.findViewById(R.id.tv_phone)).getText().toString());
        // smsCode reads the code the server sent for this phone; it must exist for the rest of the
        // test.
        String code = smsCode(phone);
        assertNotNull(code);

        // Picks a six-digit code sure to differ from the sent one: 111111 when the sent code is
        // 000000, otherwise 000000. Typing alone triggers the check, with no button click.
        type(codeScreen, R.id.am_et, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        type(codeScreen, R.id.am_et, code);
        // The right code needs no click either; follow takes the activity opened once the code is
        // typed.
        assertTrue(follow(codeScreen) instanceof FirstLoginActivity);
        assertEquals(phone, CacheUtil.getUserData().getPhone());
    }

    @Test
    public void firstProfileChecksEachFieldThenSaves() {
        // The continue button checks nickname presence, nickname length and birthday in that
        // order, one toast each.
        Activity first = login(loginScreen(), account(false), PASSWORD);
        click(first, R.id.ll_goon);
        assertEquals(first.getString(R.string.nick_name_not_null), toast());
        type(first, R.id.ee_nickname, "这是一个非常非常非常非常非常非常非常非常非常非常长的昵称超过三十");
        click(first, R.id.ll_goon);
        assertEquals(first.getString(R.string.nick_name_len_not_right), toast());
        type(first, R.id.ee_nickname, "小红");
        click(first, R.id.ll_goon);
        assertEquals(first.getString(R.string.birthday_not_null), toast());

        // The birthday field opens a DatePickerDialog; a date 17 years back is picked so the
        // over-18 rule fails. Month 0 is January, so the field reads (year - 17)-01-01.
        click(first, R.id.text_field_boxes_birthday);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        picker.updateDate(year - 17, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // idle lets the picker's callback reach the field before it is read.
        idle();
        assertEquals((year - 17) + "-01-01", ((EditText) first.findViewById(R.id.ee_birthday)).getText().toString());
        click(first, R.id.ll_goon);
        assertEquals(first.getString(R.string.birthday_great_than_18), toast());

        // A date typed straight into the birthday field is accepted in place of the picker.
        type(first, R.id.ee_birthday, "1995-05-05");
        assertTrue(click(first, R.id.ll_goon) instanceof FirstAvatarActivity);
        assertEquals("小红", CacheUtil.getUserData().getNickName());
        // The birthday is checked on the server's user_info answer, not only in the cache.
        assertEquals("1995-05-05", serverPost("user/user_info", "token", CacheUtil.getToken())
                .getAsJsonObject("data").get("birthday").getAsString());
    }

    @Test
    public void firstAvatarUploadsThenTheNextStartLogsInByItself() throws IOException {
        String phone = account(true);
        Activity avatar = login(loginScreen(), phone, PASSWORD);
        // Continuing before any picture is chosen shows the choose-your-avatar toast.
        click(avatar, R.id.ll_goon);
        assertEquals("请选择您的头像", toast());

        // pickPicture runs the avatar click and returns the activity shown afterwards, which must
        // still be the avatar screen.
        assertEquals(avatar, pickPicture(avatar, avatar.findViewById(R.id.add_user_avatar)::performClick));

        assertTrue(click(avatar, R.id.ll_goon) instanceof MainActivity);
        JsonObject user = serverPost("user/user_info", "token", CacheUtil.getToken()).getAsJsonObject("data");
        String url = user.getAsJsonArray("avatars").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The first avatar's imageUrl from the server must open and yield at least one byte, since
        // read() returns -1 only at end of stream.
        assertTrue(new URL(url).openStream().read() >= 0);

        // After a restart the cached state alone takes the launch straight to MainActivity.
        restart();
        assertTrue(launch() instanceof MainActivity);

        // After the token refresh call the next start lands on LoginRegisterActivity, and logging
        // in again reaches MainActivity because the profile and avatar are already done.
        serverPost("passport/refresh_token", "token", CacheUtil.getToken());
        restart();
        Activity loginScreen = launch();
        assertTrue(loginScreen instanceof LoginRegisterActivity);
        assertTrue(login(loginScreen, phone, PASSWORD) instanceof MainActivity);
    }
}
