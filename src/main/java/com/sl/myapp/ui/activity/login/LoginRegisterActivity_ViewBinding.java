/*
 * Connects a LoginRegisterActivity to its layout. The constructor finds the phone and password
 * inputs and the login and register labels by id and stores them in the activity's fields. It then
 * routes clicks on the login, register and forgot-password views to the activity's single
 * onViewClicked(View), which tells them apart by the view passed in. unbind reverses all of this
 * and works only once per binding.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

/**
 * <p>Description: LoginRegisterActivity的ViewButterKnife</p>
 */
public class LoginRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the binding as already cleared.
     */
    private LoginRegisterActivity target;


    /**
     * Clicked views are kept apart from the activity's fields so unbind can remove their
     * listeners; the forgot-password view has no activity field at all.
     */
    private View viewTvLogin;


    private View viewTvRegistered;


    private View viewTvForgetPassword;

    public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in the error.
        target.eePhone = Utils.findRequiredViewAsType(source, R.id.ee_phone, "field 'eePhone'", ExtendedEditText.class);
        target.eePassword = Utils.findRequiredViewAsType(source, R.id.ee_password, "field 'eePassword'", ExtendedEditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
        target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
        viewTvRegistered = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eePhone = null;
        target.eePassword = null;
        target.tvLogin = null;
        target.tvRegistered = null;

        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;

        viewTvRegistered.setOnClickListener(null);
        viewTvRegistered = null;

        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
