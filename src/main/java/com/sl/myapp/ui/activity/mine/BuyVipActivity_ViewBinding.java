/*
 * Connects BuyVipActivity to its layout. The constructor looks up four view stubs, a recycler
 * view, a text view and a clickable relative layout by resource id and stores them in the
 * activity's fields, and sends clicks on that layout to onViewClicked. unbind undoes this once: it
 * clears the activity fields and the click listener, and a second call throws.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after target.rlBuyVip has
   * been nulled.
   */
  private View rlBuyVipView;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    target.viewStub1 = Utils.findRequiredViewAsType(source, R.id.view_stub_1, "field 'viewStub1'", ViewStub.class);
    target.viewStub2 = Utils.findRequiredViewAsType(source, R.id.view_stub_2, "field 'viewStub2'", ViewStub.class);
    target.viewStub3 = Utils.findRequiredViewAsType(source, R.id.view_stub_3, "field 'viewStub3'", ViewStub.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_buy_vip, "field 'rlBuyVip' and method 'onViewClicked'");
    target.rlBuyVip = Utils.castView(view, R.id.rl_buy_vip, "field 'rlBuyVip'", RelativeLayout.class);
    rlBuyVipView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking,
    // then passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewStub4 = Utils.findRequiredViewAsType(source, R.id.view_stub_4, "field 'viewStub4'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // target is cleared first, so any later unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub1 = null;
    target.viewStub2 = null;
    target.viewStub3 = null;
    target.recyclerview = null;
    target.tvBuyVip = null;
    target.rlBuyVip = null;
    target.viewStub4 = null;

    rlBuyVipView.setOnClickListener(null);
    rlBuyVipView = null;
  }
}
