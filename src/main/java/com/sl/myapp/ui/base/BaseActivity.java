/*
 * Common setup for the app's activities. onCreate shows the action bar's up arrow, stores the
 * activity in activity and context, lets ARouter inject its fields and registers it with
 * AppActivityManager. onDestroy takes it off that stack again. A main-looper Handler passes every
 * message to the subclass's handleMessage, and its pending messages are dropped on destroy so none
 * reach a finished screen. The remaining helpers manage the up arrow, a text view at the right of
 * the title bar and the soft keyboard.
 */
package com.sl.myapp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.R;
import com.sl.myapp.util.AppActivityManager;

/**
 * Base of every screen: fills the ARouter @Autowired fields, keeps the activity in the
 * AppActivityManager stack and hands UI-handler messages to handleMessage.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected FragmentActivity activity;

    protected Context context;

    /**
     * The text button at the right of the title bar, once setToolbarTitleRight has shown it.
     */
    protected TextView toolbarTitleRight;

    /**
     * Returning true marks the message as handled, so Handler's own handleMessage is not called
     * afterwards.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = this;
        context = this;
        // Done inside super.onCreate, so a subclass can read its injected fields once its call to
        // super.onCreate returns.
        ARouter.getInstance().inject(this);
        AppActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppActivityManager.getInstance().removeActivity(this);
        // A null token matches every pending message and callback, so delayed messages are not
        // delivered after destroy.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow simply finishes this activity rather than navigating to a declared parent.
        finish();
        return true;
    }

    /**
     * Hides the title bar's back button, for screens the user must not leave that way.
     */
    public void hiddenBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void setToolbarTitleRight(int text) {
        // Needs an action bar: unlike onCreate and hiddenBack, this calls getSupportActionBar()
        // without a null check. Each call builds a new TextView.
        toolbarTitleRight = new TextView(getSupportActionBar().getThemedContext());
        toolbarTitleRight.setText(text);
        toolbarTitleRight.setTextSize(16);
        // Side padding is twice x10 and top and bottom padding is x10; for example x10 = 10px
        // gives 20px at the sides and 10px above and below.
        int padding = getResources().getDimensionPixelSize(R.dimen.x10) * 2;
        toolbarTitleRight.setPadding(padding, padding / 2, padding, padding / 2);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Replaces any custom view set earlier and places this one at the end of the bar, centred
        // vertically.
        getSupportActionBar().setCustomView(toolbarTitleRight, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void showKeyboard(View view) {
        // The view takes focus first so that the input method has a view to attach the keyboard
        // to.
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the view's window token with no flags, so any view in the same window closes the
     * keyboard.
     */
    public void hideSoftInput(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String resString(int id) {
        return getString(id);
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    protected abstract void handleMessage(Message msg);
}
