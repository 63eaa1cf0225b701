/*
 * Connects EditInformationActivity to its profile-editing layout. The constructor looks up each
 * text view, tag view, recycler view and clickable row by resource id and stores them in the
 * activity's fields. It also attaches a debouncing click listener to seventeen rows and labels,
 * and all of them forward to the one onViewClicked method. unbind reverses this in two passes: it
 * first nulls every activity field, then removes each listener through the views kept in this
 * object's own fields. A second unbind throws.
 */
package com.sl.myapp.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.sl.myapp.customize.tag.TagView;

public class EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditInformationActivity target;

  /**
   * Each of these seventeen fields keeps one clickable view, so unbind can still detach its
   * listener after the matching activity field has been nulled.
   */
  private View rlNickView;

  private View rlBirthdayView;

  private View tvSignatureView;

  private View rlSignatureView;

  private View rlIndustryView;

  private View rlFieldView;

  private View rlCompanyView;

  private View rlHometownView;

  private View rlFrequentPlaceView;

  private View llMeTagView;

  private View llSportsView;

  private View llMusicView;

  private View llFoodView;

  private View llMovieView;

  private View llBookView;

  private View llTourView;

  private View llRealView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the layout or the view has another type,
   * the library throws IllegalStateException naming the field, and binding stops partway.
   */
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    // Display-only fields such as this one are only looked up and cast; they get no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be cast into the
    // activity field, kept here and given a listener. The description names both the field and the
    // handler for the error message.
    View view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClicked'");
    // castView uses the id only for its error message and fails if the view is not a
    // RelativeLayout.
    target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
    rlNickView = view;
    // Debouncing ignores further clicks until the main thread re-enables clicking, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call this same method with the clicked view, so the activity
        // must tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The local variable view is reused for each clickable view, and its value is kept in the
    // matching private field before being overwritten.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSex is only displayed; unlike the other profile rows, no clickable container is bound for
    // it here.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Both the signature text and its surrounding row are clickable, so a tap on either reaches
    // onViewClicked, each with its own view.
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView.
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "field 'rlSignature' and method 'onViewClicked'");
    target.rlSignature = Utils.castView(view, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
    rlSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_field, "field 'rlField' and method 'onViewClicked'");
    target.rlField = Utils.castView(view, R.id.rl_field, "field 'rlField'", RelativeLayout.class);
    rlFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hometown, "field 'rlHometown' and method 'onViewClicked'");
    target.rlHometown = Utils.castView(view, R.id.rl_hometown, "field 'rlHometown'", RelativeLayout.class);
    rlHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrequentPlace = Utils.findRequiredViewAsType(source, R.id.tv_frequent_place, "field 'tvFrequentPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_frequent_place, "field 'rlFrequentPlace' and method 'onViewClicked'");
    target.rlFrequentPlace = Utils.castView(view, R.id.rl_frequent_place, "field 'rlFrequentPlace'", RelativeLayout.class);
    rlFrequentPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tag section binds three views: a TagView, a text view, and the LinearLayout around them
    // that carries the listener.
    target.tagMe = Utils.findRequiredViewAsType(source, R.id.tag_me, "field 'tagMe'", TagView.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me_tag, "field 'llMeTag' and method 'onViewClicked'");
    target.llMeTag = Utils.castView(view, R.id.ll_me_tag, "field 'llMeTag'", LinearLayout.class);
    llMeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sports, music, food, movie, book and tour sections below repeat the same three-view
    // pattern as the section above.
    target.tagSports = Utils.findRequiredViewAsType(source, R.id.tag_sports, "field 'tagSports'", TagView.class);
    target.tvAddSportsTag = Utils.findRequiredViewAsType(source, R.id.tv_add_sports_tag, "field 'tvAddSportsTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sports, "field 'llSports' and method 'onViewClicked'");
    // The tag section containers must be LinearLayouts, unlike the RelativeLayout profile rows
    // above.
    target.llSports = Utils.castView(view, R.id.ll_sports, "field 'llSports'", LinearLayout.class);
    llSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagMusic = Utils.findRequiredViewAsType(source, R.id.tag_music, "field 'tagMusic'", TagView.class);
    target.tvAddMusicTag = Utils.findRequiredViewAsType(source, R.id.tv_add_music_tag, "field 'tvAddMusicTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_music, "field 'llMusic' and method 'onViewClicked'");
    target.llMusic = Utils.castView(view, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    llMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFood = Utils.findRequiredViewAsType(source, R.id.tag_food, "field 'tagFood'", TagView.class);
    target.tvAddFoodTag = Utils.findRequiredViewAsType(source, R.id.tv_add_food_tag, "field 'tvAddFoodTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onViewClicked'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    llFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagMovie = Utils.findRequiredViewAsType(source, R.id.tag_movie, "field 'tagMovie'", TagView.class);
    target.tvAddMovieTag = Utils.findRequiredViewAsType(source, R.id.tv_add_movie_tag, "field 'tvAddMovieTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'llMovie' and method 'onViewClicked'");
    target.llMovie = Utils.castView(view, R.id.ll_movie, "field 'llMovie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", TagView.class);
    target.tvAddBookTag = Utils.findRequiredViewAsType(source, R.id.tv_add_book_tag, "field 'tvAddBookTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_book, "field 'llBook' and method 'onViewClicked'");
    target.llBook = Utils.castView(view, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    llBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagTour = Utils.findRequiredViewAsType(source, R.id.tag_tour, "field 'tagTour'", TagView.class);
    target.tvAddTourTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tour_tag, "field 'tvAddTourTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tour, "field 'llTour' and method 'onViewClicked'");
    target.llTour = Utils.castView(view, R.id.ll_tour, "field 'llTour'", LinearLayout.class);
    llTourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recycler views are only looked up; nothing here sets an adapter or a layout manager
    // on them.
    target.recyclerviewQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerview_questions, "field 'recyclerviewQuestions'", RecyclerView.class);
    target.recyclerviewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerview_photo, "field 'recyclerviewPhoto'", RecyclerView.class);
    // llReal is the last clickable view, and the prompt text after it is display-only.
    view = Utils.findRequiredView(source, R.id.ll_real, "field 'llReal' and method 'onViewClicked'");
    target.llReal = Utils.castView(view, R.id.ll_real, "field 'llReal'", LinearLayout.class);
    llRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealPrompt = Utils.findRequiredViewAsType(source, R.id.tv_real_prompt, "field 'tvRealPrompt'", TextView.class);
  }

  /**
   * Must be called at most once for each binding.
   */
  @Override
  public void unbind() {
    EditInformationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local first, so the fields below can still be nulled after this.target
    // is cleared.
    this.target = null;

    // After this pass, any use of these activity fields sees null.
    target.tvNick = null;
    target.rlNick = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvSex = null;
    target.tvSignature = null;
    target.rlSignature = null;
    target.tvIndustry = null;
    target.rlIndustry = null;
    target.tvField = null;
    target.rlField = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.tvHometown = null;
    target.rlHometown = null;
    target.tvFrequentPlace = null;
    target.rlFrequentPlace = null;
    target.tagMe = null;
    target.tvAddTag = null;
    target.llMeTag = null;
    target.tagSports = null;
    target.tvAddSportsTag = null;
    target.llSports = null;
    target.tagMusic = null;
    target.tvAddMusicTag = null;
    target.llMusic = null;
    target.tagFood = null;
    target.tvAddFoodTag = null;
    target.llFood = null;
    target.tagMovie = null;
    target.tvAddMovieTag = null;
    target.llMovie = null;
    target.tagBook = null;
    target.tvAddBookTag = null;
    target.llBook = null;
    target.tagTour = null;
    target.tvAddTourTag = null;
    target.llTour = null;
    target.recyclerviewQuestions = null;
    target.recyclerviewPhoto = null;
    target.llReal = null;
    target.tvRealPrompt = null;

    // Listeners are removed through the kept views because the activity fields above are already
    // null. Removing them also drops each listener's reference to the activity.
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    rlSignatureView.setOnClickListener(null);
    rlSignatureView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    rlFieldView.setOnClickListener(null);
    rlFieldView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlHometownView.setOnClickListener(null);
    rlHometownView = null;
    rlFrequentPlaceView.setOnClickListener(null);
    rlFrequentPlaceView = null;
    llMeTagView.setOnClickListener(null);
    llMeTagView = null;
    llSportsView.setOnClickListener(null);
    llSportsView = null;
    llMusicView.setOnClickListener(null);
    llMusicView = null;
    llFoodView.setOnClickListener(null);
    llFoodView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llBookView.setOnClickListener(null);
    llBookView = null;
    llTourView.setOnClickListener(null);
    llTourView = null;
    // llReal is the last of the seventeen; after this, the object holds no view or activity
    // reference.
    llRealView.setOnClickListener(null);
    llRealView = null;
  }
}
