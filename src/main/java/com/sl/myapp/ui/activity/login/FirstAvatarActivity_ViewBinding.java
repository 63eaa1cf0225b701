/*
 * Assigns FirstAvatarActivity's annotated view fields from a view tree and sends taps on the
 * avatar placeholder and preview to onViewClicked; unbind reverses all of it. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. unbind works
 * once, and a second call throws.
 */
package com.sl.myapp.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class FirstAvatarActivity_ViewBinding implements Unbinder {
  private FirstAvatarActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is cleared.
   */
  private View addUserAvatarView;

  private View ivAvatarView;

  @UiThread
  public FirstAvatarActivity_ViewBinding(FirstAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAvatarActivity_ViewBinding(final FirstAvatarActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_user_avatar, "field 'addUserAvatar' and method 'onViewClicked'");
    target.addUserAvatar = Utils.castView(view, R.id.add_user_avatar, "field 'addUserAvatar'", ImageView.class);
    addUserAvatarView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tvGoon'", TextView.class);
    target.llGoon = Utils.findRequiredViewAsType(source, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above.
    this.target = null;

    target.addUserAvatar = null;
    target.rlAvatar = null;
    target.ivAvatar = null;
    target.tvGoon = null;
    target.llGoon = null;

    // Removing the listeners drops their captured reference to the activity.
    addUserAvatarView.setOnClickListener(null);
    addUserAvatarView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
  }
}
