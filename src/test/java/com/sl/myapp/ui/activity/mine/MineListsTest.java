/*
 * Covers the mine-page list screens and three screens started by explicit intent. The list tests
 * create 21 entries on the server through serverPost, each from a new profileAccount or to a new
 * phone, and expect all 21 in the RecyclerView's adapter. The open helpers pass extras as key and
 * value pairs, and PairSuccessActivity and ModifyInfoActivity are checked on their texts and the
 * result they return.
 */
package com.sl.myapp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.ui.activity.user.FriendsInfoActivity;

import org.junit.Test;

/**
 * Who likes me and sent confessions, opened from the mine page; pair success, modify info and
 * friends info, which no line of the first commit starts, opened by an explicit intent.
 */
public class MineListsTest extends AppTest {

    /**
     * Logs the phone in and opens the screen from the main activity that the login reaches.
     */
    private Activity open(String phone, Class<? extends Activity> screen, String... extras) {
        return open(login(loginScreen(), phone, PASSWORD), screen, extras);
    }

    /**
     * extras holds alternating keys and values, so ("user", json) puts one extra; the count must
     * be even.
     */
    private Activity open(Activity main, Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(main, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return follow(start(intent));
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows off screen are counted
     * too.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void whoLikesMeLoadsEveryPageOnlyWithTheFeature() {
        String me = profileAccount("小明");
        // The userId is read from the server so that the likes can name this user.
        String myId = serverPost("user/user_info", "token", token(me)).getAsJsonObject("data").get("userId").getAsString();
        for (int i = 0; i < 21; i++) {
            // Each like comes from a separate new account with supperLike false.
            serverPost("user/like", "token", token(profileAccount("喜欢你" + i)), "otherUserId", myId, "supperLike", "false");
        }
        Activity main = login(loginScreen(), me, PASSWORD);
        minePage(main).findViewById(R.id.rl_love_me).performClick();
        // The row click's intent is taken from the application shadow and started by hand; that
        // screen finishes and leads to the buy screen for feature 3000.
        Activity gated = start(shadowOf(app()).getNextStartedActivity());
        assertBuyScreen(follow(gated), 3000);
        assertTrue(gated.isFinishing());

        // server.grant(me, 3000, 0, 30) gives the feature; after logging out and in again, the
        // same row opens the list with all 21 likers.
        server.grant(me, 3000, 0, 30);
        click(main, R.id.tv_logout);
        Activity likers = mineRow(login(loginScreen(), me, PASSWORD), R.id.rl_love_me);
        assertEquals(21, rows(likers));
        assertTrue(texts(likers).contains("喜欢你0"));
    }

    @Test
    public void sentConfessionsLoadEveryPage() {
        String me = profileAccount("小明");
        for (int i = 0; i < 21; i++) {
            // Sends 21 confessions, each to a new phone under a different name.
            serverPost("vidication/send_vindication", "token", token(me), "phone", newPhone(), "Name", "同学" + i);
        }
        Activity sent = mineRow(login(loginScreen(), me, PASSWORD), R.id.rl_send_list);
        assertEquals(21, rows(sent));
        assertTrue(texts(sent).contains("同学0"));
        // Each row shows its date, here today's in yyyy-MM-dd.
        assertTrue(texts(sent).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void pairSuccessShowsTheMatchAndCloses() {
        String other = profileAccount("阿美");
        // The other user's user_info data goes in the user extra as a JSON string, and the screen
        // shows that user's nickname.
        String user = serverPost("user/user_info", "token", token(other)).getAsJsonObject("data").toString();
        Activity pair = open(profileAccount("小明"), PairSuccessActivity.class, "user", user);
        assertTrue(texts(pair).contains("你和阿美相互喜欢了对方"));
        click(pair, R.id.tv_closs);
        assertTrue(pair.isFinishing());
    }

    @Test
    public void modifyInfoReturnsTheTextOrTheTagsChosen() {
        Activity main = login(loginScreen(), profileAccount("小明"), PASSWORD);
        // With an info extra the screen edits text under the nickname title; the title-right
        // button returns the typed text as a one-item info list.
        Activity text = open(main, ModifyInfoActivity.class, "info", "小明");
        assertEquals("昵称", text.getTitle().toString());
        type(text, R.id.et_info, "小明明");
        click(text, R.id.tv_title_right);
        assertEquals(java.util.Arrays.asList("小明明"), shadowOf(text).getResultIntent().getStringArrayListExtra("info"));

        // With featureTypeNo 7 it edits tags: row 1 is selected, the first row's child opens a
        // dialog for a new tag, and the returned list holds the new tag followed by 标签：0.
        Intent intent = new Intent(main, ModifyInfoActivity.class).putExtra("featureTypeNo", 7);
        Activity tags = follow(start(intent));
        assertEquals("我的标签", tags.getTitle().toString());
        row(tags, R.id.recyclerview, 1).performClick();
        ((android.view.ViewGroup) row(tags, R.id.recyclerview, 0)).getChildAt(0).performClick();
        settle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) dialog();
        ((android.widget.EditText) ((android.widget.FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("新标签");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(tags, R.id.tv_title_right);
        assertEquals(RESULT_OK, shadowOf(tags).getResultCode());
        assertEquals(java.util.Arrays.asList("新标签", "标签：0"), shadowOf(tags).getResultIntent().getStringArrayListExtra("info"));
    }

    @Test
    public void friendsInfoOpens() {
        Activity friends = open(profileAccount("小明"), FriendsInfoActivity.class);
        assertTrue(friends instanceof FriendsInfoActivity && !friends.isFinishing());
    }
}
