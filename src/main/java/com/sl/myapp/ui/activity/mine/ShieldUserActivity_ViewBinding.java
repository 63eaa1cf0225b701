/*
 * Binds ShieldUserActivity's title, right-hand title text, toolbar and list to views by id, each
 * cast to its declared type, and nulls them on unbind. There are no click bindings, so unbind only
 * clears fields; a second unbind throws because target is already null.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class ShieldUserActivity_ViewBinding implements Unbinder {
  private ShieldUserActivity target;

  public ShieldUserActivity_ViewBinding(ShieldUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShieldUserActivity_ViewBinding(ShieldUserActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShieldUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.recyclerview = null;
  }
}
