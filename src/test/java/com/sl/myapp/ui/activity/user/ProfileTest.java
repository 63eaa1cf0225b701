/*
 * Opens another user's profile from the who-likes-me list and checks what it shows, then files a
 * report on that user. whoLikesMe has each given account like the logged-in user on the server and
 * grants the logged-in user access before logging in. It then returns the list opened from the
 * mine page. profileOf uses a single liker, so that user is row 0. The profile test seeds tags, an
 * answer, a location and a grant for the other user first. The report test walks reasons, detail,
 * picture and text, and finally checks the console line the report produced.
 */
package com.sl.myapp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.ui.activity.MainActivity;
import com.sl.myapp.util.UserUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Another user's profile, reached from who-likes-me, and the report on that user.
 */
public class ProfileTest extends AppTest {

    /** Logs in a user whom the given users like, with the feature to see them; returns who-likes-me. */
    private Activity whoLikesMe(String me, String... likers) {
        // Each like is sent with the liker's token and the liked user's id, as a plain like with
        // supperLike false.
        for (String liker : likers) {
            serverPost("user/like", "token", token(liker), "otherUserId", userId(me), "supperLike", "false");
        }
        // The grant is made before logging in, so the session starts with it.
        server.grant(me, 3000, 0, 30);
        Activity main = login(loginScreen(), me, PASSWORD);
        assertTrue(main instanceof MainActivity);
        return mineRow(main, R.id.rl_love_me);
    }

    /**
     * Looks the id up with the phone's own token, so no one needs to be logged in on screen.
     */
    private static String userId(String phone) {
        return serverPost("user/user_info", "token", token(phone)).getAsJsonObject("data").get("userId").getAsString();
    }

    /**
     * Only one liker is added, so row 0 of the list is always that user.
     */
    private Activity profileOf(String me, String other) {
        Activity likers = whoLikesMe(me, other);
        row(likers, R.id.recyclerview, 0).performClick();
        Activity profile = follow(likers);
        assertTrue(profile instanceof UserInfoActivity);
        return profile;
    }

    @Test
    public void aProfileShowsTheUserTheirTagsInCommonAndAnswers() {
        String other = profileAccount("阿美");
        String token = token(other);
        // Each update sends one textTypeNo with its contents as JSON text: an array for the tag
        // lists and an object mapping a question to its answer.
        serverPost("user/update_user_info", "token", token, "textTypeNo", "1000", "contents", "[\"阳光\",\"温柔\"]");
        serverPost("user/update_user_info", "token", token, "textTypeNo", "2000", "contents", "[\"跑步\"]");
        serverPost("user/update_user_info", "token", token, "textTypeNo", "11000", "contents", "[\"喜欢海边\"]");
        serverPost("user/update_user_info", "token", token, "textTypeNo", "10000", "contents", "{\"你理想的周末是怎样的？\":\"看海\"}");
        serverPost("location/set_local_location", "token", token, "longitude", "121.47", "latitude", "31.23", "city", "上海");
        server.grant(other, 1000, 0, 30);
        String me = profileAccount("小明");
        // The viewer shares only 阳光 with the other user, so the section of things in common counts
        // 1.
        serverPost("user/update_user_info", "token", token(me), "textTypeNo", "1000", "contents", "[\"阳光\"]");

        Activity profile = profileOf(me, other);
        List<String> texts = texts(profile);
        // The heading joins the nickname, an age counted as the current year minus 1990, and a
        // star sign. A full-width comma follows the name and a plain comma precedes the sign.
        assertTrue(texts.contains("阿美，" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990) + ",摩羯座"));
        assertTrue(texts.containsAll(Arrays.asList("上海", "喜欢海边", "阳光", "温柔", "跑步", "我们的共同点（1）",
                "你理想的周末是怎样的？", "看海", "VIP会员")));
        // The common section heading comes before the last 阳光, so the shared tag is listed under
        // it as well as among the user's own tags.
        assertTrue(texts.indexOf("我们的共同点（1）") < texts.lastIndexOf("阳光"));
        // Each of these views is hidden on a profile opened from the likes list.
        for (int id : new int[]{R.id.swipe_fling_bottom, R.id.tv_release_pair, R.id.ll_dynamic, R.id.ll_real, R.id.tv_user_school}) {
            assertEquals(View.GONE, profile.findViewById(id).getVisibility());
        }
        // The VIP badge opens the buy screen with 1000.
        assertBuyScreen(click(profile, R.id.ll_vip), 1000);
    }

    @Test
    public void aReportNeedsTextAndClosesBothScreensWhenSent() {
        String other = profileAccount("阿坏");
        Activity profile = profileOf(profileAccount("小明"), other);
        // The report entry opens the reasons list, whose row 1 is 虚假资料.
        Activity reasons = click(profile, R.id.tv_report_user);
        assertTrue(reasons instanceof ReportActivity);
        assertTrue(texts(reasons).containsAll(Arrays.asList("广告骚扰", "虚假资料")));

        row(reasons, R.id.recyclerview, 1).performClick();
        Activity detail = follow(reasons);
        assertTrue(detail instanceof ReportDetailedActivity);
        assertTrue(texts(detail).contains("虚假资料"));
        // Going on without any text is refused with a toast, and the detail screen stays.
        click(detail, R.id.ll_goon);
        assertEquals("请输入举报内容", toast());

        // Picking a picture from the first image slot returns to the same detail screen.
        assertEquals(detail, pickPicture(detail, row(detail, R.id.rv_select_img, 0)::performClick));

        type(detail, R.id.editText, "资料照片是盗用的");
        click(detail, R.id.tv_goon);
        assertEquals("举报成功", toast());
        // A sent report finishes both report screens but leaves the profile open.
        assertTrue(detail.isFinishing() && reasons.isFinishing() && !profile.isFinishing());
        // The console line names the reporter's numeric id, the reported user's id, the reason,
        // the text and the uploaded picture's URL in brackets under /myapp/.
        assertTrue(console().matches("(?s).*tip-off by \\d+ on " + userId(other) + ": 虚假资料: 资料照片是盗用的 \\[http://\\S+/myapp/\\S+\\].*"));
    }
}
