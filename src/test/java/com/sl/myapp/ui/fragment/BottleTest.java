/*
 * Plays the drifting-bottle feature from the main screen: throwing, fishing, answering, throwing
 * back and chatting on a bottle. The server's sea is shared by all tests, so tests that must fish
 * a known bottle first drain it with fresh accounts. Players switch by logging out and back in
 * through logOutAndIn. answer fills and presses the bottle dialog. passTime idles the main looper
 * so delayed screen work finishes before counters and toasts are read. Results are checked on
 * screen and through direct server requests.
 */
package com.sl.myapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.ui.activity.ChatActivity;
import com.sl.myapp.ui.activity.MainActivity;
import com.sl.myapp.ui.activity.mine.EditInformationActivity;
import com.sl.myapp.ui.activity.user.UserInfoActivity;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Throwing, fishing and answering bottles, my bottles and the chat on a bottle, from the main
 * screen against the server stand-in.
 */
public class BottleTest extends AppTest {

    /** Fishes every bottle out of the sea that the server shares between all tests. */
    private static void drainSea() {
        // Registers a new account on each pass because each account has only three fishes, which
        // is why the pick counter starts at 3. The first non-zero resCode is taken as an empty sea
        // and ends the drain.
        while (true) {
            String token = serverPost("passport/register", "phone", newPhone(), "password", PASSWORD)
                    .getAsJsonObject("data").get("token").getAsString();
            for (int i = 0; i < 3; i++) {
                if (serverPost("drifting_bottle/fishing_bottle", "token", token).get("resCode").getAsInt() != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Logs in and checks that the main screen opened.
     */
    private Activity mainScreen(String phone) {
        Activity main = login(loginScreen(), phone, PASSWORD);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /**
     * Logs out from the mine page's logout view and logs in as the given phone, returning the new
     * main screen.
     */
    private Activity logOutAndIn(Activity main, String phone) {
        click(main, R.id.tv_logout);
        return mainScreen(phone);
    }

    /** Writes into the bottle dialog and presses one of its buttons. */
    private void answer(String text, int button) {
        // Finds the dialog's first EditText by type, since the field has no id used here, then
        // presses the button and settles.
        AlertDialog dialog = (AlertDialog) dialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(button).performClick();
        settle();
    }

    /** Lets the beach's animations and delays run their course. */
    private void passTime() {
        // Advances the main looper by 3 seconds so posted delays and animations complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aThrownBottleIsFishedAnsweredAndTalkedOver() {
        // Draining first makes sure the fisher catches this thrower's bottle rather than a
        // leftover one.
        drainSea();
        String thrower = profileAccount("阿珍");
        String fisher = profileAccount("阿强");

        Activity main = mainScreen(thrower);
        click(main, R.id.rl_throw_bottle);
        answer("你好，陌生人", DialogInterface.BUTTON_POSITIVE);
        passTime();
        // A successful throw drops the throw counter from 3 to 2.
        assertEquals("2", text(main, R.id.tv_throw_number));
        row(main, R.id.recyc_received_bottle, 0).performClick();
        // A bottle with no reply only shows a toast instead of opening a chat.
        assertEquals("您的瓶子尚未有人回复", toast());

        main = logOutAndIn(main, fisher);
        click(main, R.id.rl_pick_bottle);
        passTime();
        // A successful fish drops the pick counter from 3 to 2 and shows the thrower's name and
        // the bottle text.
        assertEquals("2", text(main, R.id.tv_pick_number));
        List<String> texts = texts(main);
        assertTrue(texts.contains("阿珍"));
        // The bottle text is followed by a newline in the shown text, so it is matched as a
        // prefix.
        assertTrue(texts.stream().anyMatch(text -> text.startsWith("你好，陌生人\n")));
        answer("你好呀", DialogInterface.BUTTON_POSITIVE);

        main = logOutAndIn(main, thrower);
        View bottle = row(main, R.id.recyc_received_bottle, 0);
        bottle.performClick();
        Activity chat = follow(main);
        assertTrue(chat instanceof ChatActivity);
        // Fetching row 1 needs the chat list to hold at least the bottle and its reply.
        row(chat, R.id.recyclerview, 1);
        assertTrue(texts(chat).containsAll(Arrays.asList("阿强", "你好，陌生人", "你好呀")));

        click(chat, R.id.send_btn);
        assertEquals("不能发送空消息", toast());
        type(chat, R.id.chat_message_input, "很高兴认识你");
        click(chat, R.id.send_btn);
        // Sending clears the input and adds a third row after the bottle and the reply.
        assertEquals("", text(chat, R.id.chat_message_input));
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The thrower's first published bottle gives the id. The reply list, read with the
        // fisher's token, holds the new message as item 1, after the fisher's reply.
        JsonObject replies = serverPost("drifting_bottle/bottle_reply_list", "token", token(fisher),
                "driftingBottleId", serverPost("drifting_bottle/published_bottle", "token", CacheUtil.getToken())
                        .getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject().get("driftingBottleId").getAsString());
        assertEquals("很高兴认识你", replies.getAsJsonObject("data").getAsJsonArray("content").get(1).getAsJsonObject().get("replyContent").getAsString());

        // Row 2 is the thrower's own message, whose icon opens the thrower's profile editor. Row 1
        // is the fisher's reply, whose icon opens the fisher's profile.
        row(chat, R.id.recyclerview, 2).findViewById(R.id.iv_me_icon).performClick();
        Activity edit = follow(chat);
        assertTrue(edit instanceof EditInformationActivity);
        edit.finish();
        row(chat, R.id.recyclerview, 1).findViewById(R.id.iv_other_icon).performClick();
        Activity profile = follow(chat);
        assertTrue(profile instanceof UserInfoActivity);
        assertEquals("阿强", profile.getTitle().toString());
    }

    @Test
    public void throwingNeedsTextAndAThrowLeft() {
        Activity main = mainScreen(profileAccount("小丽"));
        click(main, R.id.rl_throw_bottle);
        // Empty text throws nothing: the counter stays at 3 and the server lists no published
        // bottle.
        answer("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", text(main, R.id.tv_throw_number));
        assertEquals(0, serverPost("drifting_bottle/published_bottle", "token", CacheUtil.getToken())
                .getAsJsonObject("data").getAsJsonArray("content").size());

        // Three throws made directly on the server use up the allowance while the screen still
        // shows throws left.
        for (int i = 0; i < 3; i++) {
            serverPost("drifting_bottle/new_bottle", "token", CacheUtil.getToken(), "content", "瓶子" + i);
        }
        click(main, R.id.rl_throw_bottle);
        answer("还能扔吗", DialogInterface.BUTTON_POSITIVE);
        // With none left, submitting the dialog opens the buy screen with 5000.
        assertBuyScreen(follow(main), 5000);

        // The next tap goes straight to the buy screen without a dialog, and the server still
        // holds only the 3 bottles.
        assertBuyScreen(click(main, R.id.rl_throw_bottle), 5000);
        assertNull(dialog());
        assertEquals(3, serverPost("drifting_bottle/published_bottle", "token", CacheUtil.getToken())
                .getAsJsonObject("data").getAsJsonArray("content").size());
    }

    @Test
    public void anEmptySeaIsToldAndAPutBackBottleFloatsAgain() {
        drainSea();
        Activity main = mainScreen(profileAccount("小林"));
        click(main, R.id.rl_pick_bottle);
        passTime();
        // Fishing an empty sea shows a toast and does not use a fish, so the counter stays at 3.
        assertEquals("海里暂时没有漂流瓶，稍后再来吧", toast());
        assertEquals("3", text(main, R.id.tv_pick_number));

        serverPost("drifting_bottle/new_bottle", "token", token(account(true)), "content", "漂来的瓶子");
        click(main, R.id.rl_pick_bottle);
        passTime();
        // Pressing the negative button with no text throws the bottle back. This still uses one
        // fish, so the counter drops to 2.
        answer("", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", text(main, R.id.tv_pick_number));
        JsonObject fished = serverPost("drifting_bottle/fishing_bottle", "token", token(account(false)));
        // Another account fishes the same content next, so the thrown-back bottle is in the sea
        // again.
        assertEquals("漂来的瓶子", fished.getAsJsonObject("data").get("content").getAsString());
    }
}
