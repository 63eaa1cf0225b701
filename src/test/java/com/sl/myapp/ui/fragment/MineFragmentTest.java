/*
 * Checks the mine page of the main screen. A student audit is submitted first so the school shows
 * beside the nickname. The test then opens each row: the customer-service dialog, the VIP buy
 * screen, the two web pages and the profile editor. Sharing is checked against the last intent in
 * systemScreens: the shared file must match the image at myapp.host. A missing image then yields a
 * toast. Logging out finishes the main screen, and after a restart the app still opens at login.
 */
package com.sl.myapp.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.ui.activity.login.SelectLoginActivity;
import com.sl.myapp.ui.activity.mine.EditInformationActivity;
import com.sl.myapp.ui.activity.setting.WebActivity;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/**
 * The mine page of the main screen.
 */
public class MineFragmentTest extends AppTest {

    @Test
    public void theMinePageShowsMeAndOpensItsRows() throws Exception {
        String phone = profileAccount("小芳");
        // Only submitted, not audited, yet the school already shows on the mine page.
        serverPost("auth/submit_student_auth", "token", token(phone), "school", "复旦大学", "entranceTime", "2018-09",
                "frontPhotoUrl", "http://images.example/front.jpg", "backPhotoUrl", "http://images.example/back.jpg");
        Activity main = minePage(login(loginScreen(), phone, PASSWORD));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("小芳", "复旦大学")));

        click(main, R.id.rl_contact_kefu);
        // The service hours are compared after trimming, since the shown text carries surrounding
        // whitespace.
        assertTrue(texts(main).stream().anyMatch(text -> text.trim().equals("在线客服：每天 9:00-21:00")));
        dialog().dismiss();
        assertBuyScreen(click(main, R.id.rl_my_vip), 5000);
        Activity web = click(main, R.id.rl_xieyi);
        assertTrue(web instanceof WebActivity && web.getTitle().toString().equals("用户协议"));
        web = click(main, R.id.rl_yinsi);
        assertTrue(web instanceof WebActivity && web.getTitle().toString().equals("隐私政策"));

        click(main, R.id.rl_shape_app);
        // Sharing records a chooser as the last system intent. The file streamed by its inner
        // intent must hold the same bytes as share.png served at myapp.host.
        Intent chooser = systemScreens.get(systemScreens.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream served = new URL(System.getProperty("myapp.host") + "/share.png").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(shared.getPath()).toPath()));
        }
        LoginResponse login = CacheUtil.getLoginData();
        // Points the cached share image at a file the host does not serve, so the next share fails
        // with a toast.
        login.setPlqShareImageUrl(System.getProperty("myapp.host") + "/gone.png");
        CacheUtil.setLoginData(login);
        click(main, R.id.rl_shape_app);
        assertEquals("分享失败，请重试！", toast());

        assertTrue(click(main, R.id.ll_edit_information) instanceof EditInformationActivity);
    }

    @Test
    public void loggingOutClosesEverythingAndStaysOut() {
        Activity main = minePage(login(loginScreen(), profileAccount("小芳"), PASSWORD));
        Activity login = click(main, R.id.tv_logout);
        assertTrue(login instanceof SelectLoginActivity);
        // Logging out opens the login choice and finishes the main screen.
        assertTrue(main.isFinishing());
        restart();
        // After a restart the app still opens at the login choice, so the logout outlasts the
        // process.
        assertTrue(launch() instanceof SelectLoginActivity);
    }
}
