/*
 * Finds four views of a PhoneLoginActivity by id: the continue label, its row, the phone input and
 * its field box. The activity attaches its own click handling, so no listener is set here. unbind
 * nulls the fields and throws if the binding was already cleared.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // Needs the content view in place, since lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has a different type.
        target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
        target.llGoon = Utils.findRequiredViewAsType(source, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
        target.eePhone = Utils.findRequiredViewAsType(source, R.id.ee_phone, "field 'eePhone'", ExtendedEditText.class);
        target.textFieldBoxes = Utils.findRequiredViewAsType(source, R.id.text_field_boxes, "field 'textFieldBoxes'", TextFieldBoxes.class);
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoon = null;
        target.llGoon = null;
        target.eePhone = null;
        target.textFieldBoxes = null;
    }
}
