/*
 * Edits each kind of field on EditInformationActivity and checks the result against the server's
 * user_info and the cached user. Text fields go through an AlertDialog with one EditText (write),
 * list choices through the dialog's ListView (choose), and tags through a RecyclerView of
 * CheckBoxes. settle is called after each confirm, before the next step or read. The server
 * returns tags as one array keyed by textTypeNo, which tag() joins per type.
 */
package com.sl.myapp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Editing my information, opened from the mine page.
 */
public class EditInformationTest extends AppTest {

    /**
     * Logs in, opens the edit screen from the main activity and fails at once if another screen
     * opens.
     */
    private Activity editScreen(String phone) {
        Activity main = login(loginScreen(), phone, PASSWORD);
        Activity edit = click(main, R.id.ll_edit_information);
        assertTrue(edit instanceof EditInformationActivity);
        return edit;
    }

    /** Writes into the showing dialog's field and confirms. */
    private void write(String text) {
        // find returns an EditText from the dialog's view tree; the positive button then confirms
        // the text.
        AlertDialog dialog = (AlertDialog) dialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Chooses an item of the showing dialog's list. */
    private void choose(int position) {
        // settle runs first so the dialog from the preceding click is showing.
        // AlertDialog.getListView is null when the dialog has no items of its own, so the ListView
        // is then searched in its view tree.
        settle();
        ListView list = ((AlertDialog) dialog()).getListView();
        if (list == null) {
            list = find(dialog().getWindow().getDecorView(), ListView.class);
        }
        // performItemClick is given a null view, and the position is passed again as the row id.
        list.performItemClick(null, position, position);
        settle();
    }

    private static JsonObject serverUser() {
        return serverPost("user/user_info", "token", CacheUtil.getToken()).getAsJsonObject("data");
    }

    /**
     * Joins the content of every tag with the given textTypeNo, space-separated, in array order.
     * Two tags 阳光 and 温柔 of type 1000 give "阳光 温柔"; no match gives an empty string.
     */
    private static String tag(JsonObject user, int textTypeNo) {
        StringBuilder tags = new StringBuilder();
        for (com.google.gson.JsonElement tag : user.getAsJsonArray("tags")) {
            if (tag.getAsJsonObject().get("textTypeNo").getAsInt() == textTypeNo) {
                tags.append(tag.getAsJsonObject().get("content").getAsString()).append(' ');
            }
        }
        return tags.toString().trim();
    }

    @Test
    public void editedInformationIsSavedAndShownAgain() {
        Activity edit = editScreen(profileAccount("小芳"));
        click(edit, R.id.rl_nick);
        write("小芳芳");
        // Month is zero-based, so updateDate(1995, 4, 6) saves 1995-05-06.
        click(edit, R.id.rl_birthday);
        ((DatePickerDialog) dialog()).updateDate(1995, 4, 6);
        ((DatePickerDialog) dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        click(edit, R.id.rl_signature);
        write("爱笑");
        click(edit, R.id.rl_company);
        write("某公司");

        click(edit, R.id.rl_hometown);
        // The hometown dialog has a search field; typing 北 filters the list, and its first row
        // must then be 北京.
        EditText search = find(dialog().getWindow().getDecorView(), EditText.class);
        assertEquals("搜索家乡", search.getHint().toString());
        search.setText("北");
        settle();
        choose(0);
        click(edit, R.id.rl_industry);
        choose(0);

        click(edit, R.id.ll_me_tag);
        RecyclerView tags = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        // The RecyclerView inside the dialog is measured and laid out by hand at 480 by 800 so
        // that its first rows exist as children before they are checked.
        tags.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 480, 800);
        ((CheckBox) tags.getChildAt(0)).setChecked(true);
        ((CheckBox) tags.getChildAt(1)).setChecked(true);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        ((ViewGroup) row(edit, R.id.recyclerview_questions, 0)).getChildAt(0).performClick();
        choose(0);
        write("看海");

        JsonObject user = serverUser();
        assertEquals("小芳芳", user.get("nickName").getAsString());
        assertEquals("1995-05-06", user.get("birthday").getAsString());
        // The later saves keep the new nickname and birthday in the cached user.
        assertEquals("小芳芳", CacheUtil.getUserData().getNickName());
        assertEquals("1995-05-06", CacheUtil.getUserData().getBirthday());
        // Signature, company, hometown, industry and my tags are stored as tags of types 11000,
        // 12000, 13000, 8000 and 1000.
        assertEquals("爱笑", tag(user, 11000));
        assertEquals("某公司", tag(user, 12000));
        assertEquals("北京", tag(user, 13000));
        assertEquals("互联网", tag(user, 8000));
        assertEquals("阳光 温柔", tag(user, 1000));
        JsonArray questions = user.getAsJsonArray("questions");
        assertEquals("看海", questions.get(0).getAsJsonObject().get("answer").getAsString());

        edit.finish();
        // A new EditInformationActivity is started by intent after the old one is finished, so the
        // texts come from a fresh load.
        Activity again = follow(start(new android.content.Intent(edit, EditInformationActivity.class)));
        assertTrue(texts(again).containsAll(Arrays.asList("小芳芳", "爱笑", "某公司", "北京", "互联网", "阳光", "温柔",
                "你理想的周末是怎样的？", "看海")));
    }

    @Test
    public void anUnder18BirthdayAndTagsPastTheirMaximumAreRefused() {
        Activity edit = editScreen(profileAccount("小芳"));
        click(edit, R.id.rl_birthday);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // A 1 January birthday 17 years back is refused with the over-18 toast, and the screen and
        // server keep 1990-01-01.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(edit.getString(R.string.birthday_great_than_18), toast());
        assertEquals("1990-01-01", ((TextView) edit.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("1990-01-01", serverUser().get("birthday").getAsString());

        click(edit, R.id.ll_me_tag);
        RecyclerView tags = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        tags.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 480, 800);
        // Checking a third tag is refused: the max_select toast shows and that box is unchecked
        // again.
        for (int i = 0; i < 3; i++) {
            ((CheckBox) tags.getChildAt(i)).setChecked(true);
        }
        assertEquals(edit.getString(R.string.max_select), toast());
        assertTrue(!((CheckBox) tags.getChildAt(2)).isChecked());
    }

    @Test
    public void photosAreAddedReplacedAndDeleted() {
        Activity edit = editScreen(profileAccount("小芳"));
        // Row 1 of the photo list is the empty slot; picking a picture there adds a second avatar.
        pickPicture(edit, row(edit, R.id.recyclerview_photo, 1).findViewById(R.id.rl_no_photo)::performClick);
        assertEquals(2, serverUser().getAsJsonArray("avatars").size());

        // The delete control on the first photo opens a dialog whose first item, taken inside
        // pickPicture, replaces the picture, so the first imageUrl changes.
        row(edit, R.id.recyclerview_photo, 0).findViewById(R.id.rl_delete_photo).performClick();
        settle();
        String before = serverUser().getAsJsonArray("avatars").get(0).getAsJsonObject().get("imageUrl").getAsString();
        pickPicture(edit, () -> choose(0));
        String after = serverUser().getAsJsonArray("avatars").get(0).getAsJsonObject().get("imageUrl").getAsString();
        assertTrue(!before.equals(after));

        // Deleting the second photo is confirmed with the first dialog item, after which server
        // and cache both hold one avatar.
        row(edit, R.id.recyclerview_photo, 1).findViewById(R.id.rl_delete_photo).performClick();
        settle();
        choose(0);
        assertEquals(1, serverUser().getAsJsonArray("avatars").size());
        assertEquals(1, CacheUtil.getUserData().getAvatars().size());
    }
}
