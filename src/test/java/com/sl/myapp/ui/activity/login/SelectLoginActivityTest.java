/*
 * Checks the first screen after launch: SelectLoginActivity with its privacy dialog and banner,
 * and what accepting or declining the dialog stores and starts. Umeng startup is detected through
 * Robolectric's ShadowLog, by an "init " message under the UMConfigure tag. Consent is read back
 * from SPUtils under sp_is_first, whose default here is true.
 */
package com.sl.myapp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.ui.activity.setting.WebActivity;
import com.sl.myapp.util.SPUtils;
import com.stx.xhb.androidx.XBanner;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SelectLoginActivityTest extends AppTest {

    @Test
    public void freshInstallLandsOnLoginChoiceWithPrivacyDialog() {
        Activity screen = launch();

        assertTrue(screen instanceof SelectLoginActivity);
        Dialog dialog = dialog();
        assertNotNull(dialog);
        TextView content = dialog.findViewById(R.id.dialog_content);
        // The dialog text ends with the two agreement titles, which are the clickable links
        // checked in a later test.
        assertTrue(content.getText().toString().endsWith("《用户协议》和《隐私政策》。"));
        // The XBanner's first child is taken as its ViewPager, whose adapter must report 2 items.
        ViewPager slides = (ViewPager) ((XBanner) screen.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        // Before consent no UMConfigure init message may be logged.
        assertFalse(umengInitialised());
    }

    @Test
    public void acceptingStoresConsentAndStartsUmengWhileDecliningCloses() {
        Activity screen = launch();
        // Accepting through tv_ok closes the dialog, stores consent and starts Umeng.
        dialog().findViewById(R.id.tv_ok).performClick();

        assertNull(dialog());
        // getParam's second argument is the default, so false here means a value was stored.
        assertEquals(false, SPUtils.getParam("sp_is_first", true));
        assertTrue(umengInitialised());

        // The log is cleared so the check after the restart proves an init on that launch and not
        // the earlier one.
        ShadowLog.clear();
        restart();
        screen = launch();
        assertNull("no dialog after consent", dialog());
        assertTrue(umengInitialised());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void decliningClosesTheScreenAndAsksAgainNextTime() {
        Activity screen = launch();
        dialog().findViewById(R.id.tv_cancle).performClick();

        assertTrue(screen.isFinishing());
        // Declining leaves sp_is_first at its default true, so the dialog shows again on the next
        // launch.
        assertEquals(true, SPUtils.getParam("sp_is_first", true));
    }

    @Test
    public void privacyLinksOpenTheAgreementPage() {
        Activity screen = launch();
        TextView content = dialog().findViewById(R.id.dialog_content);
        // The test expects exactly two links, links[0] over the user agreement title and links[1]
        // over the privacy policy title.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Spanned text = (Spanned) content.getText();
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Clicking the privacy link opens WebActivity with the policy title and the bundled asset
        // page as its url extra.
        links[1].onClick(content);
        Activity web = follow(screen);
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", web.getTitle().toString());
        assertEquals("file:///android_asset/agreement.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void phoneLoginOpensTheLoginRegisterScreen() {
        Activity screen = launch();
        dialog().findViewById(R.id.tv_ok).performClick();

        assertTrue(click(screen, R.id.tv_phone_login) instanceof LoginRegisterActivity);
    }

    private static boolean umengInitialised() {
        // True as soon as any UMConfigure log message starts with "init ", false when the tag has
        // no entries.
        return ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.startsWith("init "));
    }
}
