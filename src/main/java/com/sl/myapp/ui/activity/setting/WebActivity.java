/*
 * A single WebView screen whose title and page both come from the launching Intent.
 */
package com.sl.myapp.ui.activity.setting;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.ui.base.BaseActivity;

/**
 * <p>Description: 网页：显示 extra "url" 的页面，标题为 extra "title"</p>
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        // Runs after ButterKnife.bind, which fills webview; any earlier and the field would still
        // be null.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Messages from the base class's UI handler are ignored here.
     */
    @Override
    protected void handleMessage(Message msg) {

    }
}
