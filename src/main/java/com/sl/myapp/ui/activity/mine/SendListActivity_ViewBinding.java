/*
 * Assigns SendListActivity.recyclerview from the layout on bind and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and a
 * second unbind throws.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class SendListActivity_ViewBinding implements Unbinder {
  private SendListActivity target;

  public SendListActivity_ViewBinding(SendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendListActivity_ViewBinding(SendListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
