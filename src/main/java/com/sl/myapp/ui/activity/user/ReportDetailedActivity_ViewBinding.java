/*
 * Binds the report detail screen's views to a ReportDetailedActivity: an image RecyclerView, an
 * EditText, a tip TextView, and two views, tv_goon and ll_goon, that both forward clicks to
 * onViewClicked. Lookups start from the decor view unless a root is given, and any missing id or
 * wrong class throws IllegalStateException. unbind clears the fields and both listeners, and it
 * can run only once.
 */
package com.sl.myapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class ReportDetailedActivity_ViewBinding implements Unbinder {
  private ReportDetailedActivity target;

  /**
   * Raw views for tv_goon and ll_goon, kept so unbind can remove their listeners.
   */
  private View view7f0902f9;

  private View view7f09017a;

  public ReportDetailedActivity_ViewBinding(ReportDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailedActivity_ViewBinding(final ReportDetailedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goon, "field 'tvGoon' and method 'onViewClicked'");
    target.tvGoon = Utils.castView(view, R.id.tv_goon, "field 'tvGoon'", TextView.class);
    view7f0902f9 = view;
    // Debounced, so a rapid second tap is dropped; the listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goon, "field 'llGoon' and method 'onViewClicked'");
    target.llGoon = Utils.castView(view, R.id.ll_goon, "field 'llGoon'", LinearLayout.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.tvGoon = null;
    target.llGoon = null;
    target.tvTip = null;

    // Clearing the listeners releases the captured activity from both views.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
