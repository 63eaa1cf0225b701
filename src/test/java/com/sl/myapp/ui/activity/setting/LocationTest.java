/*
 * Drives the my-locations screen through its UI. Each test logs in a fresh profile account and
 * gives it a home location on the server. It then walks from the mine page through system settings
 * to the location list, and checks the rows, the server's records and the cached user after
 * adding, deleting or confirming a place. addRoaming goes from the list's last row to the add
 * screen and picks the first search result there. confirm finds the confirm button by its text.
 * Events captures LocationEvent posts only while it is registered around the confirm tap.
 */
package com.sl.myapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.AppTest;
import com.sl.myapp.R;
import com.sl.myapp.event.LocationEvent;
import com.sl.myapp.util.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/**
 * My locations, opened from the system settings: add one found by search, delete, and change to
 * one.
 */
public class LocationTest extends AppTest {

    /** Keeps the last LocationEvent posted. */
    public static class Events {
        /**
         * Stays null until a LocationEvent is delivered, so a test may read it only after the
         * event was posted while this object was registered.
         */
        LocationEvent last;

        /**
         * EventBus finds this handler through the annotation, which is why the method is public.
         */
        @Subscribe
        public void onLocationEvent(LocationEvent event) {
            last = event;
        }
    }

    /**
     * Posts the home location after logging in, because the request uses the token that login
     * caches. It posts before the list is opened, so the list loads with that location already in
     * it.
     */
    private Activity locations(String phone) {
        Activity main = login(loginScreen(), phone, PASSWORD);
        serverPost("location/set_local_location", "token", CacheUtil.getToken(), "longitude", "121.47", "latitude", "31.23",
                "city", "上海市", "locationTitle", "家", "locationDesc", "人民路1号");
        Activity settings = mineRow(main, R.id.rl_system_settings);
        Activity locations = click(settings, R.id.rl_location);
        assertTrue(locations instanceof SelectLocationActivity);
        return locations;
    }

    /**
     * Counts every adapter item, not only saved places: with one saved home location the count is
     * 2, and the last item is the entry that leads to the add screen, which addRoaming taps.
     */
    private static int rows(Activity locations) {
        return ((RecyclerView) locations.findViewById(R.id.location_recyelerview)).getAdapter().getItemCount();
    }

    /** Adds a roaming location found by searching for the text; returns the list again. */
    private Activity addRoaming(Activity locations, String search) {
        ((ViewGroup) row(locations, R.id.location_recyelerview, rows(locations) - 1)).getChildAt(0).performClick();
        // follow picks up the activity started by tapping the first child of the list's last row.
        Activity add = follow(locations);
        assertTrue(add instanceof AddLocationActivity);
        Activity searchScreen = click(add, R.id.rl_search);
        assertTrue(searchScreen instanceof SearchLocationActivity);
        type(searchScreen, R.id.et_location, search);
        // Taps the first result for the typed text; the search list must already hold it when row
        // is called.
        row(searchScreen, R.id.recyclerview, 0).performClick();
        // Choosing a result closes the search screen back onto the same add screen instance, which
        // now shows the chosen place.
        assertEquals(add, follow(searchScreen));
        return add;
    }

    /**
     * Searches every touchable view in the window for one whose text is 完成, since the button is
     * found by its text and not by an id. It fails the test with an AssertionError when no such
     * view exists.
     */
    private View confirm(Activity locations) {
        for (View view : locations.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals("完成")) {
                return view;
            }
        }
        throw new AssertionError("no confirm button");
    }

    @Test
    public void aPlaceFoundBySearchIsAddedAndCanBeDeleted() {
        Activity locations = locations(profileAccount("小芳"));
        // One saved home location plus the add entry make 2 rows, and the home's title and
        // description are both shown.
        assertEquals(2, rows(locations));
        assertTrue(texts(locations).containsAll(java.util.Arrays.asList("家", "人民路1号")));

        Activity add = addRoaming(locations, "外滩");
        assertEquals("外滩", ((TextView) add.findViewById(R.id.tv_place_name)).getText().toString());
        assertEquals("中山东一路", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        // The map on the add screen is centred on the chosen place, within 1e-6 degrees of
        // latitude 31.24.
        assertEquals(31.24, ((AddLocationActivity) add).mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        // Saving from the title bar returns to the same list instance, and the list grows from 2
        // to 3 rows.
        assertEquals(locations, click(add, R.id.tv_title_right));
        assertEquals(3, rows(locations));
        assertTrue(texts(locations).contains("外滩"));

        // A long press opens the delete confirmation. Each settle lets the dialog appear before
        // its button is taken, and then lets the delete request finish before the toast is read.
        row(locations, R.id.location_recyelerview, 1).performLongClick();
        settle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals(2, rows(locations));
        // The server keeps 1 location after the delete, matching the 2 rows left on screen.
        assertEquals(1, serverPost("location/user_locations", "token", CacheUtil.getToken()).getAsJsonArray("data").size());
    }

    @Test
    public void withoutVipTheConfirmSendsToTheBuyScreen() {
        Activity locations = locations(profileAccount("小芳"));
        // Adds 三里屯 and saves, so row 1 is a place the account may switch to.
        assertEquals(locations, click(addRoaming(locations, "三里屯"), R.id.tv_title_right));
        row(locations, R.id.location_recyelerview, 1).performClick();
        confirm(locations).performClick();
        // Without a granted membership, confirming a chosen row opens the buy screen with 1000
        // instead of switching.
        assertBuyScreen(follow(locations), 1000);
        // The list stays open behind the buy screen rather than finishing.
        assertTrue(!locations.isFinishing());
    }

    @Test
    public void aVipChangesToAnotherLocation() {
        String phone = profileAccount("小芳");
        // The grant is made before logging in, so the session starts with it.
        server.grant(phone, 1000, 0, 30);
        Activity locations = locations(phone);
        assertEquals(locations, click(addRoaming(locations, "外滩"), R.id.tv_title_right));
        assertEquals(locations, click(addRoaming(locations, "三里屯"), R.id.tv_title_right));
        // The tapped row stays chosen when a row above it is deleted.
        row(locations, R.id.location_recyelerview, 2).performClick();
        row(locations, R.id.location_recyelerview, 1).performLongClick();
        settle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Registered just before the confirm tap and unregistered in finally, so a failure never
        // leaves this subscriber on the default bus for later tests.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            confirm(locations).performClick();
            settle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Confirming finishes the list with RESULT_OK, posts the new place's city and stores that
        // city in the cached user.
        assertTrue(locations.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(locations).getResultCode());
        assertEquals("北京市朝阳区", events.last.getLocation());
        assertEquals("北京市朝阳区", CacheUtil.getUserData().getCity());
    }
}
