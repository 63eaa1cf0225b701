/*
 * Links PairSuccessActivity's five view fields to its layout and sends clicks on the start-chat,
 * close and share views to onViewClicked. The share view gets a click listener but no field.
 * unbind nulls the fields and detaches all three listeners, keeping the view references only until
 * that is done.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.sl.myapp.customize.CircleImageView;

public class PairSuccessActivity_ViewBinding implements Unbinder {
  private PairSuccessActivity target;

  /**
   * Kept only so that unbind can remove the listener; the target's matching field is cleared
   * separately.
   */
  private View tvStartChatView;

  private View tvClossView;

  private View tvShareView;

  public PairSuccessActivity_ViewBinding(PairSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PairSuccessActivity_ViewBinding(final PairSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.civMePhoto = Utils.findRequiredViewAsType(source, R.id.civ_me_photo, "field 'civMePhoto'", CircleImageView.class);
    target.civPairPhoto = Utils.findRequiredViewAsType(source, R.id.civ_pair_photo, "field 'civPairPhoto'", CircleImageView.class);
    target.tvPairSuccessPrompt = Utils.findRequiredViewAsType(source, R.id.tv_pair_success_prompt, "field 'tvPairSuccessPrompt'", TextView.class);
    // A view that carries both a field and a click handler is looked up once and then cast, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_start_chat, "field 'tvStartChat' and method 'onViewClicked'");
    target.tvStartChat = Utils.castView(view, R.id.tv_start_chat, "field 'tvStartChat'", TextView.class);
    tvStartChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closs, "field 'tvCloss' and method 'onViewClicked'");
    target.tvCloss = Utils.castView(view, R.id.tv_closs, "field 'tvCloss'", TextView.class);
    tvClossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click binding exists for share, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairSuccessActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMePhoto = null;
    target.civPairPhoto = null;
    target.tvPairSuccessPrompt = null;
    target.tvStartChat = null;
    target.tvCloss = null;

    tvStartChatView.setOnClickListener(null);
    tvStartChatView = null;
    tvClossView.setOnClickListener(null);
    tvClossView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
