/*
 * Walks one account through both verification requests on AuthenticationActivity, reached from the
 * edit screen, and then through the server's audit. Each request first shows as pending. After
 * server.audit the edit screen hides its verification row, so the activity is started by an
 * explicit intent to see both approved.
 */
package com.sl.myapp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Verification, opened from the edit screen.
 */
public class AuthenticationTest extends AppTest {

    @Test
    public void requestsWaitForTheirAuditWhichShowsOnReopening() {
        String phone = profileAccount("小芳");
        Activity main = login(loginScreen(), phone, PASSWORD);
        Activity edit = click(main, R.id.ll_edit_information);
        Activity auth = click(edit, R.id.ll_real);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(texts(auth).containsAll(Arrays.asList("真人头像认证：未申请认证", "学生认证：未申请认证")));

        // Picking a real-avatar picture submits that request at once, with no submit button.
        pickPicture(auth, auth.findViewById(R.id.cpv_real_avatar)::performClick);
        assertTrue(texts(auth).contains("真人头像认证：待审核"));

        // The student form checks school, entrance time and both card photos in that order, one
        // toast each.
        click(auth, R.id.tv_submit_student);
        assertEquals("请输入学校", toast());
        type(auth, R.id.et_school, "复旦大学");
        click(auth, R.id.tv_submit_student);
        assertEquals("请输入入学时间", toast());
        type(auth, R.id.et_entrance_time, "2018-09");
        click(auth, R.id.tv_submit_student);
        assertEquals("请选择学生证正反面照片", toast());
        pickPicture(auth, auth.findViewById(R.id.iv_certificate_front)::performClick);
        pickPicture(auth, auth.findViewById(R.id.iv_certificate_reverse)::performClick);
        click(auth, R.id.tv_submit_student);
        assertTrue(texts(auth).contains("学生认证：待审核"));

        // server.audit(phone, true) approves the pending requests; both screens are finished so
        // the edit screen is built again with the new state.
        server.audit(phone, true);
        auth.finish();
        edit.finish();
        edit = click(main, R.id.ll_edit_information);
        assertEquals(View.GONE, edit.findViewById(R.id.ll_real).getVisibility());
        // ll_real is gone, so the verification screen is started directly from the edit screen.
        Activity again = follow(start(new android.content.Intent(edit, AuthenticationActivity.class)));
        assertTrue(texts(again).containsAll(Arrays.asList("真人头像认证：审核通过", "学生认证：审核通过")));
    }
}
