/*
 * Application subclass that sets up process-wide state at start-up. attachBaseContext installs
 * multidex before anything else runs. onCreate then stores the instance and its context in static
 * fields, registers ARouter's route tables and initialises ARouter, sets up the utility helpers,
 * and gives Glide its view tag id. Umeng starts only when the stored first-launch flag is false.
 * The static getters return null until onCreate has run.
 */
package com.sl.myapp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.sl.myapp.database.AppDatabase;
import com.sl.myapp.database.DataRepository;
import com.sl.myapp.net.HttpRepository;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Constants;
import com.sl.myapp.util.PublicUtils;
import com.sl.myapp.util.SPUtils;
import com.sl.myapp.util.Utils;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;

/**
 * APP
 */
public class BasicApp extends Application {

    private static volatile Context context;

    private AppExecutors mAppExecutors;


    public static Context getContext() {
        return context;
    }

    private static BasicApp basicApp;

    public static BasicApp getIntance() {
        return basicApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, lets classes in secondary dex files load
        // during the rest of start-up.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        basicApp = this;
        mAppExecutors = new AppExecutors();
        // Only the first assignment sticks; later Application instances leave the stored context
        // unchanged.
        if (context == null) {
            context = this;
        }
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRoutes();
        ARouter.init(this);
        Utils.init(this);
        CacheUtil.init(this);
        PublicUtils.init(this);
        // Glide's ViewTarget keeps its request under this id, which leaves each view's plain tag
        // free for other code.
        ViewTarget.setTagId(R.id.glide_tag);
        // The default of true means a fresh install, with nothing stored, skips Umeng here. The
        // cast assumes whatever is stored under this key is a Boolean.
        Boolean isFirstEnter = (Boolean) SPUtils.getParam(Constants.SP_IS_FIRST, true);
        if(!isFirstEnter) {
            initUMeng();
        }
    }


    private void initUMeng() {
        // Key and channel come from the manifest metadata through PublicUtils. preInit is called
        // before init, and the final empty string is init's push-secret argument.
        UMConfigure.preInit(this, PublicUtils.metadata("UMENG_KEY"), PublicUtils.metadata("UMENG_CHANNEL"));
        UMConfigure.init(this, PublicUtils.metadata("UMENG_KEY"), PublicUtils.metadata("UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files or through its Gradle plugin,
     * and neither happens in this build; the tables are registered the way that plugin does.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each name is appended to the fixed routes package prefix, giving four tables: root
            // and providers for the arouterapi group and the app group. The null receiver works
            // because register is static.
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so start-up stops instead of running
            // with no routes.
            throw new IllegalStateException(e);
        }
    }

    public AppExecutors getAppExecutors() {
        return mAppExecutors;
    }

    public DataRepository getDataRepository() {
        // A database instance is requested on every call and passed to DataRepository.getInstance.
        return DataRepository.getInstance(AppDatabase.getInstance(this));
    }

    public HttpRepository getHttpRepository() {
        return HttpRepository.getInstance();
    }


}
