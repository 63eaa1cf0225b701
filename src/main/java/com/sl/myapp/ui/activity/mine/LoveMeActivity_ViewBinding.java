/*
 * Binds LoveMeActivity's recyclerview field to R.id.recyclerview, searched under the window's
 * decor view unless another root is given. unbind clears the field and throws if it is called a
 * second time.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class LoveMeActivity_ViewBinding implements Unbinder {
  private LoveMeActivity target;

  public LoveMeActivity_ViewBinding(LoveMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveMeActivity_ViewBinding(LoveMeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoveMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
