/*
 * Changes the password from the mine page. The screen shows the phone and checks that the old and
 * new fields are filled before the old password is judged. After success the screen finishes, and
 * passport/login accepts secret2 while refusing the old PASSWORD.
 */
package com.sl.myapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;

import org.junit.Test;

/**
 * Changing the password from the mine page.
 */
public class ChangePasswordTest extends AppTest {

    @Test
    public void theOldPasswordIsCheckedAndTheNewOneLogsIn() {
        String phone = profileAccount("小芳");
        Activity main = login(loginScreen(), phone, PASSWORD);
        Activity change = mineRow(main, R.id.rl_updata_password);
        assertTrue(change instanceof ChangePasswordActivity);
        assertTrue(texts(change).contains(phone));

        click(change, R.id.ll_goon);
        assertEquals("请您输入旧密码", toast());
        // ee_code holds the old password; the empty-new-password toast comes first, and the
        // wrong-old-password toast only after the new one is typed.
        type(change, R.id.ee_code, "wrong1");
        click(change, R.id.ll_goon);
        assertEquals("请您输入新密码", toast());
        type(change, R.id.ee_password, "secret2");
        click(change, R.id.ll_goon);
        assertEquals("旧密码错误", toast());
        assertTrue(!change.isFinishing());

        type(change, R.id.ee_code, PASSWORD);
        click(change, R.id.ll_goon);
        assertTrue(change.isFinishing());
        // resCode 0 in the server's answer marks a successful login with the new password.
        assertEquals(0, serverPost("passport/login", "phone", phone, "password", "secret2").get("resCode").getAsInt());
        assertEquals("手机号或密码错误", serverPost("passport/login", "phone", phone, "password", PASSWORD).get("resMsg").getAsString());
    }
}
