package com.sl.myapp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.util.AppActivityManager;

/**
 * Base of every screen: fills the ARouter @Autowired fields, keeps the activity in the
 * AppActivityManager stack and hands UI-handler messages to handleMessage.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected FragmentActivity activity;

    protected Context context;

    private final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        ARouter.getInstance().inject(this);
        AppActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppActivityManager.getInstance().removeActivity(this);
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    protected abstract void handleMessage(Message msg);
}
