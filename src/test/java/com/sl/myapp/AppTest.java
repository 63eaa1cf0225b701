package com.sl.myapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.myapp.database.AppDatabase;
import com.sl.myapp.util.AppActivityManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric as Android would: the Application from the manifest, the
 * launcher activity, then every activity the app starts. Process-wide state that the app keeps in
 * static fields is cleared after each test, as a new process would start without it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the manifest's launcher activity and follows the app to the screen it settles on.
     */
    protected Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return follow(start(intent));
    }

    /**
     * Starts each activity the app has asked for, in order, and returns the last one (or the
     * given one when none was asked for).
     */
    protected Activity follow(Activity current) {
        idle();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            current = start(next);
            idle();
        }
        return current;
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view and follows the app to its next screen.
     */
    protected Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return follow(activity);
    }

    /**
     * The dialog shown last, if it is still showing.
     */
    protected Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The texts a person sees on the screen: the activity's, then the showing dialog's.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Ends the app's process and starts it again: same data, fresh Application state.
     */
    protected void restart() {
        try {
            endProcess();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        app().onCreate();
    }

    @After
    public void endProcess() throws Exception {
        AppActivityManager.getInstance().killAllActivity();
        AppDatabase database = (AppDatabase) get(AppDatabase.class, "INSTANCE");
        if (database != null) {
            database.close();
        }
        set(AppDatabase.class, "INSTANCE", null);
        set(Class.forName("com.sl.myapp.database.DataRepository"), "INSTANCE", null);
        set(BasicApp.class, "context", null);
        set(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static Object get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
