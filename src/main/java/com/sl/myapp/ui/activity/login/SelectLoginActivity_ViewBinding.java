/*
 * Binds SelectLoginActivity's banner and its two login text views by id and routes clicks on both
 * text views to the activity's onViewClicked; unbind clears the same fields and listeners again.
 * The views with listeners are kept here so unbind can detach them after the activity's fields are
 * nulled.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.stx.xhb.androidx.XBanner;

/**
 * <p>Description: SelectLoginActivity的ViewButterKnife</p>
 */
public class SelectLoginActivity_ViewBinding implements Unbinder {
    private SelectLoginActivity target;

    private View viewTvWeixinLogin;

    private View viewTvPhoneLogin;

    public SelectLoginActivity_ViewBinding(SelectLoginActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLoginActivity_ViewBinding(final SelectLoginActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);

        View view = Utils.findRequiredView(source, R.id.tv_weixin_login, "field 'tvWeixinLogin' and method 'onViewClicked'");
        target.tvWeixinLogin = Utils.castView(view, R.id.tv_weixin_login, "field 'tvWeixinLogin'", TextView.class);
        viewTvWeixinLogin = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
        viewTvPhoneLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLoginActivity target = this.target;
        // A second unbind throws, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvWeixinLogin = null;
        target.tvPhoneLogin = null;

        // Removing the listeners drops their references to the activity.
        viewTvWeixinLogin.setOnClickListener(null);
        viewTvWeixinLogin = null;

        viewTvPhoneLogin.setOnClickListener(null);
        viewTvPhoneLogin = null;
    }
}
