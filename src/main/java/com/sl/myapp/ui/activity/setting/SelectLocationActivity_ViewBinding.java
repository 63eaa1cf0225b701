/*
 * Binds SelectLocationActivity's single recycler view field by ID. There are no click handlers, so
 * unbind only clears that field and marks the binder used, throwing if called again.
 */
package com.sl.myapp.ui.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Looks the view up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    target.locationRecyelerview = Utils.findRequiredViewAsType(source, R.id.location_recyelerview, "field 'locationRecyelerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRecyelerview = null;
  }
}
