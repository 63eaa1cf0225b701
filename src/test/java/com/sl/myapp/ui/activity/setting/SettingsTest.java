/*
 * Exercises the system settings screen opened from the mine page. The age and distance seek bars
 * are moved with synthetic touches, and the sex choice and switches are tapped. Each change is
 * checked in CacheUtil, SPUtils, the shown label or the server. settings() logs in and keeps the
 * main activity in a field, so a test can log out from it and come back. Events counts
 * SystemSettingEvent posts while registered around the three filter changes. The student switch is
 * refused with a dialog until a student audit has passed.
 */
package com.sl.myapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.event.SystemSettingEvent;
import com.sl.myapp.ui.activity.login.SelectLoginActivity;
import com.sl.myapp.ui.activity.mine.ShieldUserActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The system settings, opened from the mine page.
 */
public class SettingsTest extends AppTest {

    /** Counts the SystemSettingEvents posted. */
    public static class Events {
        /**
         * Starts at 0 for each Events object, so the count covers only posts made while that
         * object was registered.
         */
        int posted;

        @Subscribe
        public void onSystemSettingEvent(SystemSettingEvent event) {
            posted++;
        }
    }

    /**
     * Set by each settings() call; the student test logs out through it before logging in again.
     */
    private Activity main;

    private Activity settings(String phone) {
        main = login(loginScreen(), phone, PASSWORD);
        return mineRow(main, R.id.rl_system_settings);
    }

    /** A finger put down at one point of a view and lifted at another. */
    private void drag(View view, float fromX, float toX) {
        // All three events share the same down time, which marks them as one gesture. They are
        // stamped 0, 10 and 20 ms after it.
        long now = SystemClock.uptimeMillis();
        // Mid-height keeps every point of the gesture inside the view vertically.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0));
        // Lets the listeners that react to the lifted finger run before the caller reads the
        // results.
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachFilterAndSwitchIsSaved() {
        Activity settings = settings(profileAccount("小芳"));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Before any change the label shows the full range, 16 to 50+.
            assertEquals("16 - 50+", text(settings, R.id.tv_show_age));
            View ages = settings.findViewById(R.id.age_seekbar);
            // Drags from the last pixel inside the bar (width - 1, since width itself lies just
            // outside) to its middle, so the top age lands strictly between 16 and 50.
            drag(ages, ages.getWidth() - 1, ages.getWidth() / 2f);
            assertTrue(CacheUtil.getSettingMaxAge() < 50 && CacheUtil.getSettingMaxAge() > 16);
            // Once lowered, the label shows the chosen top age with no plus sign.
            assertEquals("16 - " + CacheUtil.getSettingMaxAge(), text(settings, R.id.tv_show_age));

            View distance = settings.findViewById(R.id.seek_bar_distance);
            // Drags from the right end to a third of the width, so the distance drops below 100
            // and the label reads the saved value followed by km.
            drag(distance, distance.getWidth() - 1, distance.getWidth() / 3f);
            assertTrue(CacheUtil.getSettingDistance() < 100);
            assertEquals(CacheUtil.getSettingDistance() + "km", text(settings, R.id.tv_show_distance));

            settings.findViewById(R.id.rb_man).performClick();
            // Choosing rb_man saves 0 as the sex and labels it 男生.
            assertEquals(0, CacheUtil.getSettingSex());
            assertEquals("男生", text(settings, R.id.tv_select_sex));
            // The age, distance and sex changes post exactly one event each, 3 in all.
            assertEquals(3, events.posted);
        } finally {
            // Unregistered before the switches are tapped, so the count covers only the three
            // filters.
            EventBus.getDefault().unregister(events);
        }

        settings.findViewById(R.id.sb_message).performClick();
        // The message switch is kept in shared preferences under SP_MESSAGE_IS_SHOW; reading with
        // false as the default shows it was written as true.
        assertEquals(true, SPUtils.getParam("SP_MESSAGE_IS_SHOW", false));
        settings.findViewById(R.id.sb_see_album).performClick();
        // Lets the request finish, so both the server's user info and the cached user report
        // allowStrangerViewMoments as true.
        settle();
        assertTrue(serverPost("user/user_info", "token", CacheUtil.getToken()).getAsJsonObject("data").get("allowStrangerViewMoments").getAsBoolean());
        assertTrue(CacheUtil.getUserData().isAllowStrangerViewMoments());

        // Each row opens its screen. The logout row goes last because it leaves the logged-in
        // session.
        assertTrue(click(settings, R.id.rl_location) instanceof SelectLocationActivity);
        assertTrue(click(settings, R.id.rl_updata_password) instanceof ChangePasswordActivity);
        assertTrue(click(settings, R.id.rl_shield_user) instanceof ShieldUserActivity);
        assertTrue(click(settings, R.id.tv_logout) instanceof SelectLoginActivity);
    }

    @Test
    public void studentsOnlyNeedsAPassedStudentAudit() {
        String phone = profileAccount("小芳");
        Activity settings = settings(phone);
        // The dialog count is taken first, so the check below looks for exactly one new dialog
        // whatever was shown before.
        int dialogs = ShadowDialog.getShownDialogs().size();
        CompoundButton students = settings.findViewById(R.id.sb_student);
        students.performClick();
        settle();
        // Without a passed audit the switch flips back to unchecked and the setting stays off.
        assertFalse(students.isChecked());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(texts(settings).contains("只有认证为学生的用户才能开启该功能"));
        assertFalse(CacheUtil.isSettingStudent());
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button opens the authentication screen, which is finished so the
        // settings screen is on top again.
        Activity auth = follow(settings);
        assertTrue(auth instanceof com.sl.myapp.ui.activity.mine.AuthenticationActivity);
        auth.finish();

        // A submitted and then passed student audit only counts after logging out through the kept
        // main activity and logging in again.
        serverPost("auth/submit_student_auth", "token", CacheUtil.getToken(), "school", "复旦大学", "entranceTime", "2018-09",
                "frontPhotoUrl", "http://images.example/front.jpg", "backPhotoUrl", "http://images.example/back.jpg");
        server.audit(phone, true);
        click(main, R.id.tv_logout);
        settings = settings(phone);
        students = settings.findViewById(R.id.sb_student);
        students.performClick();
        // After the audit the tap is accepted at once: the switch stays checked and the setting is
        // saved.
        assertTrue(students.isChecked() && CacheUtil.isSettingStudent());
    }
}
