/*
 * Binds a RegisterActivity's phone and password inputs, the continue label and the continue row.
 * Clicks on that row go to the activity's no-argument onViewClicked. unbind clears the four
 * fields, detaches the row's listener and throws if it is called a second time.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;


    /**
     * Kept apart from the activity field so that unbind can still reach the row to remove its
     * listener.
     */
    private View viewLlGoon;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Lookups start at the decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.eePhone = Utils.findRequiredViewAsType(source, R.id.ee_phone, "field 'eePhone'", ExtendedEditText.class);
        target.eePassword = Utils.findRequiredViewAsType(source, R.id.ee_password, "field 'eePassword'", ExtendedEditText.class);
        target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_goon, "field 'llGoon' and method 'onViewClicked'");
        target.llGoon = Utils.castView(view, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
        viewLlGoon = view;
        // The debouncing listener drops taps that arrive before an earlier click is handled, so
        // one tap produces at most one register attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eePhone = null;
        target.eePassword = null;
        target.tvGoon = null;
        target.llGoon = null;

        viewLlGoon.setOnClickListener(null);
        viewLlGoon = null;
    }
}
