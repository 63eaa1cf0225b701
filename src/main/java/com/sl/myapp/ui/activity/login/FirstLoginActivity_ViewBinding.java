/*
 * Looks up each bound field of FirstLoginActivity in a view tree and assigns it, then sets them
 * all to null in unbind. No click listeners are attached here, so the activity wires its clicks in
 * its own code. The decor-view constructor needs the content view set first, or the required
 * lookups throw.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class FirstLoginActivity_ViewBinding implements Unbinder {
  private FirstLoginActivity target;

  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class. A layout change
    // that removes or retypes one of these views therefore fails at bind time instead of later.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.eeNickname = Utils.findRequiredViewAsType(source, R.id.ee_nickname, "field 'eeNickname'", ExtendedEditText.class);
    target.textFieldBoxesNick = Utils.findRequiredViewAsType(source, R.id.text_field_boxes_nick, "field 'textFieldBoxesNick'", TextFieldBoxes.class);
    target.eeBirthday = Utils.findRequiredViewAsType(source, R.id.ee_birthday, "field 'eeBirthday'", ExtendedEditText.class);
    target.textFieldBoxesBirthday = Utils.findRequiredViewAsType(source, R.id.text_field_boxes_birthday, "field 'textFieldBoxesBirthday'", TextFieldBoxes.class);
    target.eePassword = Utils.findRequiredViewAsType(source, R.id.ee_password, "field 'eePassword'", ExtendedEditText.class);
    target.textFieldBoxesPassword = Utils.findRequiredViewAsType(source, R.id.text_field_boxes_password, "field 'textFieldBoxesPassword'", TextFieldBoxes.class);
    target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
    target.llGoon = Utils.findRequiredViewAsType(source, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoginActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be collected while the activity object is still
    // alive.
    target.rbMan = null;
    target.rbWoman = null;
    target.radioGroup = null;
    target.eeNickname = null;
    target.textFieldBoxesNick = null;
    target.eeBirthday = null;
    target.textFieldBoxesBirthday = null;
    target.eePassword = null;
    target.textFieldBoxesPassword = null;
    target.tvGoon = null;
    target.llGoon = null;
  }
}
