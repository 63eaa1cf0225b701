/*
 * Checks the shielded-users list reached through system settings. One account mutes another
 * through moments/mute after logging in, so the list fetched when the screen opens holds that
 * account. The first test opens the muted user's profile from the avatar, then unshields it by
 * tapping the row and confirming. It checks the list, the server and the mine page afterwards. The
 * second test invalidates the cached token before opening, so the list request fails with its
 * message.
 */
package com.sl.myapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.ui.activity.mine.ShieldUserActivity;
import com.sl.myapp.ui.activity.user.UserInfoActivity;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;

/**
 * The shielded users, opened from the system settings.
 */
public class ShieldUserTest extends AppTest {

    /**
     * Goes from the mine page through system settings to the shielded-users row and checks which
     * screen opens.
     */
    private Activity shieldList(Activity main) {
        Activity settings = mineRow(main, R.id.rl_system_settings);
        Activity shielded = click(settings, R.id.rl_shield_user);
        assertTrue(shielded instanceof ShieldUserActivity);
        return shielded;
    }

    @Test
    public void aShieldedUserIsShownAndUnshielded() {
        String other = profileAccount("阿坏");
        // The other account's userId is read with that account's own token, before anyone logs in
        // on screen.
        String otherId = serverPost("user/user_info", "token", token(other)).getAsJsonObject("data").get("userId").getAsString();
        Activity main = login(loginScreen(), profileAccount("小芳"), PASSWORD);
        // Muting uses the token cached by the login just before, and happens before the list is
        // opened so its first load holds the muted user.
        serverPost("moments/mute", "token", CacheUtil.getToken(), "otherUserId", otherId);
        Activity shielded = shieldList(main);
        assertTrue(texts(shielded).contains("阿坏"));

        // Tapping the avatar on row 0 opens that user's profile, titled with the nickname.
        row(shielded, R.id.recyclerview, 0).findViewById(R.id.iv_avatar).performClick();
        Activity profile = follow(shielded);
        assertTrue(profile instanceof UserInfoActivity);
        assertEquals("阿坏", profile.getTitle().toString());
        profile.finish();

        // The mine page is refreshed from the cached user once the unmute succeeds, not on the tap.
        User cached = CacheUtil.getUserData();
        // The nickname is changed only in the cache, so the mine page can show 小芳芳 only by reading
        // the cached user again.
        cached.setNickName("小芳芳");
        CacheUtil.setUserData(cached);
        row(shielded, R.id.recyclerview, 0).performClick();
        settle();
        assertTrue(texts(shielded).contains("是否取消屏蔽该联系人"));
        // While the confirmation is open the mine page still shows the old nickname.
        assertTrue(!texts(main).contains("小芳芳"));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(main).contains("小芳芳"));
        // After confirming, the on-screen list and the server's mute list are both empty.
        assertEquals(0, ((RecyclerView) shielded.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(0, serverPost("moments/mute_list", "token", CacheUtil.getToken()).getAsJsonArray("data").size());
    }

    @Test
    public void aFailedListShowsItsMessage() {
        Activity main = login(loginScreen(), profileAccount("小芳"), PASSWORD);
        // Refreshing the token on the server leaves the cached one stale. The list request then
        // fails with the expired-login message, and the screen stays open.
        serverPost("passport/refresh_token", "token", CacheUtil.getToken());
        Activity shielded = shieldList(main);
        assertEquals("登录已失效，请重新登录", toast());
        assertTrue(!shielded.isFinishing());
    }
}
