/*
 * Binds ten view fields of ChangePasswordActivity to views found by ID. Clicks on ll_goon and
 * tv_send_vcode are routed to the activity's onViewClicked with the clicked view passed in. Only
 * those two views are also kept in binder fields, because unbind needs them to detach the
 * listeners after nulling the activity's fields. A second unbind call throws, since target is
 * already null.
 */
package com.sl.myapp.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View llGoonView;

  private View tvSendVcodeView;

  /**
   * Searches from the window's decor view, so it works only after the activity's content view is
   * set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming its description string, if the ID is missing from the
    // layout or the view has another type. A constructor that returns normally has therefore
    // filled every field.
    target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goon, "field 'llGoon' and method 'onViewClicked'");
    target.llGoon = Utils.castView(view, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
    llGoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendPrompt = Utils.findRequiredViewAsType(source, R.id.tv_send_prompt, "field 'tvSendPrompt'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onViewClicked'");
    target.tvSendVcode = Utils.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'", TextView.class);
    tvSendVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eeCode = Utils.findRequiredViewAsType(source, R.id.ee_code, "field 'eeCode'", ExtendedEditText.class);
    target.eePassword = Utils.findRequiredViewAsType(source, R.id.ee_password, "field 'eePassword'", ExtendedEditText.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.textFieldBoxesOld = Utils.findRequiredViewAsType(source, R.id.text_field_boxes_old, "field 'textFieldBoxesOld'", TextFieldBoxes.class);
    target.textFieldBoxesNew = Utils.findRequiredViewAsType(source, R.id.text_field_boxes_new, "field 'textFieldBoxesNew'", TextFieldBoxes.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoon = null;
    target.llGoon = null;
    target.tvSendPrompt = null;
    target.tvPhone = null;
    target.tvSendVcode = null;
    target.eeCode = null;
    target.eePassword = null;
    target.tvTitleRight = null;
    target.textFieldBoxesOld = null;
    target.textFieldBoxesNew = null;

    // Clearing the listeners drops the views' references back to the activity, which the anonymous
    // listeners hold through the captured target.
    llGoonView.setOnClickListener(null);
    llGoonView = null;
    tvSendVcodeView.setOnClickListener(null);
    tvSendVcodeView = null;
  }
}
