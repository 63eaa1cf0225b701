package com.sl.myapp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools: one thread for disk (Room) work, a small pool for network calls, and the
 * main thread for UI work.
 */
public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;

    public AppExecutors() {
        diskIO = Executors.newFixedThreadPool(1);
        networkIO = Executors.newFixedThreadPool(3);
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThread = mainThreadHandler::post;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
