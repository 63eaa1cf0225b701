/*
 * Assigns IdentifyingCodeActivity's code entry field, continue button and phone label from a view
 * tree, and clears them in unbind. No listeners are set. Binding from the decor view requires
 * setContentView to have run first.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.sl.myapp.ui.widget.VerificationCodeEditText;

public class IdentifyingCodeActivity_ViewBinding implements Unbinder {
  private IdentifyingCodeActivity target;

  @UiThread
  public IdentifyingCodeActivity_ViewBinding(IdentifyingCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyingCodeActivity_ViewBinding(IdentifyingCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.amEt = Utils.findRequiredViewAsType(source, R.id.am_et, "field 'amEt'", VerificationCodeEditText.class);
    target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
    target.llGoon = Utils.findRequiredViewAsType(source, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyingCodeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amEt = null;
    target.tvGoon = null;
    target.llGoon = null;
    target.tvPhone = null;
  }
}
