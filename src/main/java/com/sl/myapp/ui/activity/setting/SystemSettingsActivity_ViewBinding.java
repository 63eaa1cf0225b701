/*
 * Connects SystemSettingsActivity's @BindView fields and its @OnClick handler to the views of a
 * layout, and undoes that in unbind. The constructor looks up every view by id under the root
 * view, casts it to the field's type and stores it on the activity. The four views named in
 * @OnClick also get a click listener that calls onViewClicked, and each is kept in a field of its
 * own. unbind clears every activity field, detaches those four listeners and may be called only
 * once.
 */
package com.sl.myapp.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.sl.myapp.customize.RangeSeekBar.RangeSeekBar;
import com.sl.myapp.customize.switchbutton.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which also marks the binding as cleared.
   */
  private SystemSettingsActivity target;

  /**
   * Holds the rl_location view so unbind can remove its click listener. The next three fields do
   * the same for rl_updata_password, tv_logout and rl_shield_user, in that order.
   */
  private View view7f090215;

  private View view7f09022e;

  private View view7f090305;

  private View view7f090223;

  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity must call setContentView
    // first, as SystemSettingsActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different type, makes this lookup fail at once with an error
    // naming the field instead of leaving the field null.
    target.ageSeekbar = Utils.findRequiredViewAsType(source, R.id.age_seekbar, "field 'ageSeekbar'", RangeSeekBar.class);
    // Clickable views are fetched as a plain View first because the same object becomes the typed
    // field, the stored listener holder and the click source. The description names both the field
    // and the method so an error message points to each.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    view7f090215 = view;
    // The debouncing listener drops further clicks that arrive before the pending one is reset, so
    // a quick double tap runs onViewClicked once. That method then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowDistance = Utils.findRequiredViewAsType(source, R.id.tv_show_distance, "field 'tvShowDistance'", TextView.class);
    target.seekBarDistance = Utils.findRequiredViewAsType(source, R.id.seek_bar_distance, "field 'seekBarDistance'", BubbleSeekBar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvShowAge = Utils.findRequiredViewAsType(source, R.id.tv_show_age, "field 'tvShowAge'", TextView.class);
    target.sbStudent = Utils.findRequiredViewAsType(source, R.id.sb_student, "field 'sbStudent'", SwitchButton.class);
    target.sbSeeAlbum = Utils.findRequiredViewAsType(source, R.id.sb_see_album, "field 'sbSeeAlbum'", SwitchButton.class);
    target.sbMessage = Utils.findRequiredViewAsType(source, R.id.sb_message, "field 'sbMessage'", SwitchButton.class);
    target.sbShock = Utils.findRequiredViewAsType(source, R.id.sb_shock, "field 'sbShock'", SwitchButton.class);
    target.sbSound = Utils.findRequiredViewAsType(source, R.id.sb_sound, "field 'sbSound'", SwitchButton.class);
    target.sbEnterSend = Utils.findRequiredViewAsType(source, R.id.sb_enter_send, "field 'sbEnterSend'", SwitchButton.class);
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_updata_password, "field 'rlUpdataPassword' and method 'onViewClicked'");
    target.rlUpdataPassword = Utils.castView(view, R.id.rl_updata_password, "field 'rlUpdataPassword'", RelativeLayout.class);
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationCurrent = Utils.findRequiredViewAsType(source, R.id.tv_location_current, "field 'tvLocationCurrent'", TextView.class);
    target.rlShock = Utils.findRequiredViewAsType(source, R.id.rl_shock, "field 'rlShock'", RelativeLayout.class);
    target.rlSound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", LinearLayout.class);
    target.tvSelectSex = Utils.findRequiredViewAsType(source, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shield_user, "field 'rlShieldUser' and method 'onViewClicked'");
    target.rlShieldUser = Utils.castView(view, R.id.rl_shield_user, "field 'rlShieldUser'", RelativeLayout.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references its views after unbinding.
    target.ageSeekbar = null;
    target.rlLocation = null;
    target.tvShowDistance = null;
    target.seekBarDistance = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radioGroup = null;
    target.tvShowAge = null;
    target.sbStudent = null;
    target.sbSeeAlbum = null;
    target.sbMessage = null;
    target.sbShock = null;
    target.sbSound = null;
    target.sbEnterSend = null;
    target.tvCleanCache = null;
    target.tvUserPhone = null;
    target.rlUpdataPassword = null;
    target.tvLogout = null;
    target.tvLocationCurrent = null;
    target.rlShock = null;
    target.rlSound = null;
    target.rlMessage = null;
    target.tvSelectSex = null;
    target.rlShieldUser = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity, from the
    // views.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
