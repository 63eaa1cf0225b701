/*
 * Finds five views of a PasswordLoginActivity by id and assigns them to the activity's fields: the
 * phone label, the continue label and its row, the password input and its field box. unbind nulls
 * those fields again and fails if it is called twice. No click listeners are attached here.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    private PasswordLoginActivity target;

    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
        target.llGoon = Utils.findRequiredViewAsType(source, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
        target.eePassword = Utils.findRequiredViewAsType(source, R.id.ee_password, "field 'eePassword'", ExtendedEditText.class);
        target.textFieldBoxes = Utils.findRequiredViewAsType(source, R.id.text_field_boxes, "field 'textFieldBoxes'", TextFieldBoxes.class);
    }

    @Override
    public void unbind() {
        PasswordLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvGoon = null;
        target.llGoon = null;
        target.eePassword = null;
        target.textFieldBoxes = null;
    }
}
