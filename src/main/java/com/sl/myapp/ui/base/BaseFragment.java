/*
 * Base for fragments: it keeps the host activity from onAttach and runs a main-looper Handler.
 * Messages posted through sendEmptyMessage or sendEmptyMessageDelayed go to the subclass's
 * handleMessage. Pending ones are removed in onDestroy, so a delayed message does not reach a
 * destroyed fragment.
 */
package com.sl.myapp.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of every page: keeps the view inflated once in root, the host activity, and hands
 * UI-handler messages to handleMessage.
 */
public abstract class BaseFragment extends Fragment {

    protected View root;

    protected FragmentActivity activity;

    /**
     * Returning true ends handling, so Handler's own handleMessage is never reached.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set again on every attach, so it refers to the host the fragment was last attached to.
        activity = getActivity();
    }

    @Override
    public void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void sendEmptyMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        uiHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    protected abstract void handleMessage(Message msg);
}
