package com.sl.myapp.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities; BaseActivity adds and removes itself.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity.
     */
    public void killAllActivity() {
        killAllActivity(null);
    }

    /**
     * Finishes every activity except the given one.
     */
    public void killAllActivity(Activity except) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != except) {
                activity.finish();
            }
        }
        activityStack.clear();
        if (except != null) {
            activityStack.add(except);
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void AppExit(Context context) {
        killAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
