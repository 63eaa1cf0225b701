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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.AppServer;

/**
 * Runs the app under Robolectric as Android would: the Application from the manifest, the
 * launcher activity, then every activity the app starts. Process-wide state that the app keeps in
 * static fields is cleared after each test, as a new process would start without it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** What this process printed; the server stand-in prints the SMS it would send. */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /** The app's server stand-in, on a loopback port. */
    protected static final AppServer server;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                console.write(b);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                console.write(b, off, len);
            }
        }, true));
        try {
            server = new AppServer();
            System.setProperty("myapp.host", server.start());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The system's screens the app asked for (a chooser, a permission request), in order. */
    protected final List<Intent> systemScreens = new ArrayList<>();

    /** The activity that started each one for a result, with the intent it used. */
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();

    private static int phones;

    protected static final String PASSWORD = "secret1";

    /**
     * A phone number no other test of this run uses.
     */
    protected static synchronized String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /**
     * Posts a form to the app's server as any client would; returns its answer's JSON.
     */
    protected static com.google.gson.JsonObject serverPost(String path, String... keysAndValues) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty("myapp.host") + "/api/jiaoyou/v1/" + path).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An account made through the server, with a nickname when asked; returns its phone. */
    protected static String account(boolean nickName) {
        String phone = newPhone();
        String token = serverPost("passport/register", "phone", phone, "password", PASSWORD)
                .getAsJsonObject("data").get("token").getAsString();
        if (nickName) {
            serverPost("user/update_basic_info", "token", token, "nickName", "小明", "birthday", "1990-01-01", "gender", "男");
        }
        return phone;
    }

    /**
     * An account with a whole first profile (nickname, birthday and an avatar uploaded as the app
     * uploads it), so that logging in opens the main screen; returns its phone.
     */
    protected static String profileAccount(String nickName) {
        String phone = newPhone();
        String token = serverPost("passport/register", "phone", phone, "password", PASSWORD)
                .getAsJsonObject("data").get("token").getAsString();
        serverPost("user/update_basic_info", "token", token, "nickName", nickName, "birthday", "1990-01-01", "gender", "男");
        String host = System.getProperty("myapp.host");
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        try (okhttp3.Response sts = client.newCall(new okhttp3.Request.Builder().url(host + "/sts").build()).execute()) {
            String keyId = new com.google.gson.Gson().fromJson(sts.body().string(), com.google.gson.JsonObject.class).get("AccessKeyId").getAsString();
            okhttp3.Request put = new okhttp3.Request.Builder().url(host + "/myapp/avatar/" + phone + ".png")
                    .header("Authorization", "OSS " + keyId + ":signature")
                    .put(okhttp3.RequestBody.create(null, new byte[64])).build();
            client.newCall(put).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        serverPost("user/add_user_avatar", "token", token, "avatarUrl", "https://myapp." + host + "/avatar/" + phone + ".png");
        return phone;
    }

    /** Logs in through the server as another client of the same account would; returns the token. */
    protected static String token(String phone) {
        return serverPost("passport/login", "phone", phone, "password", PASSWORD).getAsJsonObject("data").get("token").getAsString();
    }

    /** The login screen, reached as a first-time user reaches it. */
    protected Activity loginScreen() {
        Activity screen = launch();
        if (dialog() != null && dialog().findViewById(R.id.tv_ok) != null) {
            dialog().findViewById(R.id.tv_ok).performClick();
        }
        return click(screen, R.id.tv_phone_login);
    }

    protected Activity login(Activity screen, String phone, String password) {
        type(screen, R.id.ee_phone, phone);
        type(screen, R.id.ee_password, password);
        return click(screen, R.id.tv_login);
    }

    protected void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
        settle();
    }

    /**
     * The text of the last toast shown, or "" when there was none.
     */
    protected static String toast() {
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    /** What this process printed so far. */
    protected static String console() {
        return console.toString();
    }

    /**
     * The last verification code the server sent to this phone.
     */
    protected static String smsCode(String phone) {
        Matcher matcher = Pattern.compile("SMS to " + phone + ": verification code (\\d+)").matcher(console.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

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
        settle();
        while (true) {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
                if (next.getComponent() == null) {
                    // The system's own screens (a permission request, a chooser) are not the app's.
                    systemScreens.add(next);
                    continue;
                }
                Activity caller = current;
                current = start(next);
                if (forResult != null && forResult.requestCode >= 0) {
                    callers.put(current, new Object[]{caller, next});
                }
            } else if (current.isFinishing() && callers.containsKey(current)) {
                Object[] caller = callers.remove(current);
                shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                        shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                current = (Activity) caller[0];
            } else {
                return current;
            }
            settle();
        }
    }

    protected Activity start(Intent intent) {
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
     * Runs the main thread until it and the app's disk and network executors have nothing left
     * to do.
     */
    protected void settle() {
        AppExecutors executors = ((BasicApp) app()).getAppExecutors();
        long deadline = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            idle();
            boolean busy = busy(executors.networkIO()) || busy(executors.diskIO());
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static boolean busy(java.util.concurrent.Executor executor) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        // With every thread started, work waits in the queue until a thread takes it.
        pool.prestartAllCoreThreads();
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** The first view of a type in a view's tree, or null. */
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The row at a position of a list, laid out as on a phone's screen.
     */
    protected static View row(Activity activity, int listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a view that opens the image picker, picks a picture from the shared Pictures folder and
     * follows the app back.
     */
    protected Activity pickPicture(Activity screen, Runnable open) {
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "me.png"))) {
            out.write(new byte[2048]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        open.run();
        Activity picker = follow(screen);
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        return follow(picker);
    }

    /** Asserts that the screen is the buy screen of the feature, then closes it. */
    protected static void assertBuyScreen(Activity screen, int featureTypeNo) {
        org.junit.Assert.assertTrue(screen instanceof com.sl.myapp.ui.activity.mine.BuyVipActivity);
        org.junit.Assert.assertEquals(featureTypeNo, screen.getIntent().getIntExtra("featureTypeNo", 0));
        screen.finish();
    }

    /** Shows the mine page of the main screen through its tab; returns the main screen. */
    protected Activity minePage(Activity main) {
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        return main;
    }

    /** Taps a row of the mine page and follows the app. */
    protected Activity mineRow(Activity main, int id) {
        return click(minePage(main), id);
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
        settle();
        HostShadows.Alipay.pays = false;
        HostShadows.Geocoder.address = null;
        AppActivityManager.getInstance().killAllActivity();
        AppDatabase database = (AppDatabase) get(AppDatabase.class, "INSTANCE");
        if (database != null) {
            database.close();
        }
        set(AppDatabase.class, "INSTANCE", null);
        set(Class.forName("com.sl.myapp.database.DataRepository"), "INSTANCE", null);
        set(BasicApp.class, "context", null);
        set(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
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
