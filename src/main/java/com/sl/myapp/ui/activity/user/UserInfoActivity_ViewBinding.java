/*
 * Binds the user profile screen's views to fields of a UserInfoActivity, hooks five of them to its
 * onViewClicked handler, and undoes all of that on unbind. The constructor looks every id up under
 * one root view, by default the window's decor view, so it must run after the activity has set its
 * layout; a missing id or a view of the wrong class throws IllegalStateException. Each clickable
 * view is kept in a private field so unbind can detach its listener. unbind nulls the activity's
 * fields and listeners and may run only once per instance.
 */
package com.sl.myapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.myapp.R;
import com.sl.myapp.customize.swiple.BottomSwitchView;
import com.sl.myapp.customize.swiple.SwipeFlingBottomLayout;
import com.sl.myapp.customize.tag.TagView;
import com.stx.xhb.androidx.XBanner;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; the constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a second call.
     */
    private UserInfoActivity target;

    /**
     * Raw view found for ll_vip, kept only so unbind can remove the click listener set on it; the
     * next four fields do the same for ll_real, ll_dynamic, tv_report_user and tv_release_pair.
     */
    private View view7f09018d;

    private View view7f090187;

    private View view7f090174;

    private View view7f09031e;

    private View view7f09031b;

    /**
     * Searches from the window's decor view, the top of the activity's view tree, so every view
     * added by setContentView can be found.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it; they keep calling
     * this activity until unbind removes them. Lookups run in field order, so if one fails, the
     * earlier fields and listeners stay assigned.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view under source and casts it to the given class,
        // using the quoted text to name the field in the exception message if the id is absent or
        // the class differs.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
        target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);
        target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
        // findRequiredView only checks that the view exists, so lineVipTop is left as a plain View
        // with no class check.
        target.lineVipTop = Utils.findRequiredView(source, R.id.line_vip_top, "field 'lineVipTop'");
        View view;
        // Clickable views take two steps: the untyped lookup gives the View kept for unbind, and
        // castView then checks that this same view is a LinearLayout before the field is set.
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        view7f09018d = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes before the re-enable it
        // posts after the previous click, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners share this one handler and pass it the tapped view, the only
                // thing that tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        // Bound like lineVipTop: presence checked, class not checked.
        target.lineRealTop = Utils.findRequiredView(source, R.id.line_real_top, "field 'lineRealTop'");
        target.tvRealPrompt = Utils.findRequiredViewAsType(source, R.id.tv_real_prompt, "field 'tvRealPrompt'", TextView.class);
        // Same pattern as ll_vip: a typed field for the activity, and the raw view in view7f090187
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_real, "field 'llReal' and method 'onViewClicked'");
        target.llReal = Utils.castView(view, R.id.ll_real, "field 'llReal'", LinearLayout.class);
        view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineDynamicTop = Utils.findRequiredView(source, R.id.line_dynamic_top, "field 'lineDynamicTop'");
        target.llDynamicPhoto = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_photo, "field 'llDynamicPhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
        target.llDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lintSignatureTop and lintCommonalityTop are plain View lookups with no class check, like
        // the other line fields.
        target.lintSignatureTop = Utils.findRequiredView(source, R.id.lint_signature_top, "field 'lintSignatureTop'");
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.lintCommonalityTop = Utils.findRequiredView(source, R.id.lint_commonality_top, "field 'lintCommonalityTop'");
        target.tvCommonalityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commonality_title, "field 'tvCommonalityTitle'", TextView.class);
        target.recyclerviewQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerview_questions, "field 'recyclerviewQuestions'", RecyclerView.class);
        // The report entry is a TextView here, so castView rejects any other class at
        // tv_report_user.
        view = Utils.findRequiredView(source, R.id.tv_report_user, "field 'tvReportUser' and method 'onViewClicked'");
        target.tvReportUser = Utils.castView(view, R.id.tv_report_user, "field 'tvReportUser'", TextView.class);
        view7f09031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Five bottom buttons, each required to be a BottomSwitchView; none of them gets a click
        // listener from this binding.
        target.ivComeback = Utils.findRequiredViewAsType(source, R.id.iv_comeback, "field 'ivComeback'", BottomSwitchView.class);
        target.ivUnlike = Utils.findRequiredViewAsType(source, R.id.iv_unlike, "field 'ivUnlike'", BottomSwitchView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", BottomSwitchView.class);
        target.ivSuperlike = Utils.findRequiredViewAsType(source, R.id.iv_superlike, "field 'ivSuperlike'", BottomSwitchView.class);
        target.ivLightning = Utils.findRequiredViewAsType(source, R.id.iv_lightning, "field 'ivLightning'", BottomSwitchView.class);
        // swipeFlingBottom must be a SwipeFlingBottomLayout; the cast happens here, so a layout
        // using another class fails at bind time rather than at first use.
        target.swipeFlingBottom = Utils.findRequiredViewAsType(source, R.id.swipe_fling_bottom, "field 'swipeFlingBottom'", SwipeFlingBottomLayout.class);
        // Untyped like the line views, so any View class at llSignature and llCommonality is
        // accepted.
        target.llSignature = Utils.findRequiredView(source, R.id.llSignature, "field 'llSignature'");
        target.llCommonality = Utils.findRequiredView(source, R.id.llCommonality, "field 'llCommonality'");
        // Fifth and last clicked view; its raw reference goes to view7f09031b.
        view = Utils.findRequiredView(source, R.id.tv_release_pair, "field 'tvReleasePair' and method 'onViewClicked'");
        target.tvReleasePair = Utils.castView(view, R.id.tv_release_pair, "field 'tvReleasePair'", TextView.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on come plain typed lookups for the tag groups: for each of sports, music,
        // food, movie, book and tour, a TagView, its add TextView, a LinearLayout and a CardView,
        // in that order.
        target.tagSame = Utils.findRequiredViewAsType(source, R.id.tag_same, "field 'tagSame'", TagView.class);
        target.llTagSame = Utils.findRequiredViewAsType(source, R.id.ll_tag_same, "field 'llTagSame'", LinearLayout.class);
        target.tagMe = Utils.findRequiredViewAsType(source, R.id.tag_me, "field 'tagMe'", TagView.class);
        target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        target.llMeTag = Utils.findRequiredViewAsType(source, R.id.ll_me_tag, "field 'llMeTag'", LinearLayout.class);
        target.tagSports = Utils.findRequiredViewAsType(source, R.id.tag_sports, "field 'tagSports'", TagView.class);
        target.tvAddSportsTag = Utils.findRequiredViewAsType(source, R.id.tv_add_sports_tag, "field 'tvAddSportsTag'", TextView.class);
        target.llSports = Utils.findRequiredViewAsType(source, R.id.ll_sports, "field 'llSports'", LinearLayout.class);
        target.cvSports = Utils.findRequiredViewAsType(source, R.id.cv_sports, "field 'cvSports'", CardView.class);
        target.tagMusic = Utils.findRequiredViewAsType(source, R.id.tag_music, "field 'tagMusic'", TagView.class);
        target.tvAddMusicTag = Utils.findRequiredViewAsType(source, R.id.tv_add_music_tag, "field 'tvAddMusicTag'", TextView.class);
        target.llMusic = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
        target.cvMusic = Utils.findRequiredViewAsType(source, R.id.cv_music, "field 'cvMusic'", CardView.class);
        target.tagFood = Utils.findRequiredViewAsType(source, R.id.tag_food, "field 'tagFood'", TagView.class);
        target.tvAddFoodTag = Utils.findRequiredViewAsType(source, R.id.tv_add_food_tag, "field 'tvAddFoodTag'", TextView.class);
        target.llFood = Utils.findRequiredViewAsType(source, R.id.ll_food, "field 'llFood'", LinearLayout.class);
        target.cvFood = Utils.findRequiredViewAsType(source, R.id.cv_food, "field 'cvFood'", CardView.class);
        target.tagMovie = Utils.findRequiredViewAsType(source, R.id.tag_movie, "field 'tagMovie'", TagView.class);
        target.tvAddMovieTag = Utils.findRequiredViewAsType(source, R.id.tv_add_movie_tag, "field 'tvAddMovieTag'", TextView.class);
        target.llMovie = Utils.findRequiredViewAsType(source, R.id.ll_movie, "field 'llMovie'", LinearLayout.class);
        target.cvMovie = Utils.findRequiredViewAsType(source, R.id.cv_movie, "field 'cvMovie'", CardView.class);
        target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", TagView.class);
        target.tvAddBookTag = Utils.findRequiredViewAsType(source, R.id.tv_add_book_tag, "field 'tvAddBookTag'", TextView.class);
        target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
        target.cvBook = Utils.findRequiredViewAsType(source, R.id.cv_book, "field 'cvBook'", CardView.class);
        target.tagTour = Utils.findRequiredViewAsType(source, R.id.tag_tour, "field 'tagTour'", TagView.class);
        target.tvAddTourTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tour_tag, "field 'tvAddTourTag'", TextView.class);
        target.llTour = Utils.findRequiredViewAsType(source, R.id.ll_tour, "field 'llTour'", LinearLayout.class);
        target.cvTour = Utils.findRequiredViewAsType(source, R.id.cv_tour, "field 'cvTour'", CardView.class);
        // Section roots and titles follow; like the tag views, they are required but get no
        // listener.
        target.llFavoriteRoot = Utils.findRequiredViewAsType(source, R.id.ll_favorite_root, "field 'llFavoriteRoot'", LinearLayout.class);
        target.llQaRoot = Utils.findRequiredViewAsType(source, R.id.ll_qa_root, "field 'llQaRoot'", LinearLayout.class);
        target.tvTitleFavorite = Utils.findRequiredViewAsType(source, R.id.tv_title_favorite, "field 'tvTitleFavorite'", TextView.class);
        target.tvTitleQa = Utils.findRequiredViewAsType(source, R.id.tv_title_qa, "field 'tvTitleQa'", TextView.class);
        target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tv_title_tag, "field 'tvTitleTag'", TextView.class);
        target.cvMyTag = Utils.findRequiredViewAsType(source, R.id.cv_my_tag, "field 'cvMyTag'", CardView.class);
        // Last lookup; if any lookup before it throws, no binding object is returned, so unbind is
        // never reachable for a partly bound activity.
        target.ivInfoSex = Utils.findRequiredViewAsType(source, R.id.iv_info_sex, "field 'ivInfoSex'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the null check doubles as
        // the once-only guard: a second call throws IllegalStateException.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor set is nulled, so the activity no longer holds its
        // views after unbind.
        target.banner = null;
        target.tvUserNick = null;
        target.tvUserLocation = null;
        target.tvUserSchool = null;
        target.tvUserJob = null;
        target.lineVipTop = null;
        target.llVip = null;
        target.lineRealTop = null;
        target.tvRealPrompt = null;
        target.llReal = null;
        target.lineDynamicTop = null;
        target.llDynamicPhoto = null;
        target.llDynamic = null;
        target.lintSignatureTop = null;
        target.tvSignature = null;
        target.lintCommonalityTop = null;
        target.tvCommonalityTitle = null;
        target.recyclerviewQuestions = null;
        target.tvReportUser = null;
        target.ivComeback = null;
        target.ivUnlike = null;
        target.ivLike = null;
        target.ivSuperlike = null;
        target.ivLightning = null;
        target.swipeFlingBottom = null;
        target.llSignature = null;
        target.llCommonality = null;
        target.tvReleasePair = null;
        target.tagSame = null;
        target.llTagSame = null;
        target.tagMe = null;
        target.tvAddTag = null;
        target.llMeTag = null;
        target.tagSports = null;
        target.tvAddSportsTag = null;
        target.llSports = null;
        target.cvSports = null;
        target.tagMusic = null;
        target.tvAddMusicTag = null;
        target.llMusic = null;
        target.cvMusic = null;
        target.tagFood = null;
        target.tvAddFoodTag = null;
        target.llFood = null;
        target.cvFood = null;
        target.tagMovie = null;
        target.tvAddMovieTag = null;
        target.llMovie = null;
        target.cvMovie = null;
        target.tagBook = null;
        target.tvAddBookTag = null;
        target.llBook = null;
        target.cvBook = null;
        target.tagTour = null;
        target.tvAddTourTag = null;
        target.llTour = null;
        target.cvTour = null;
        target.llFavoriteRoot = null;
        target.llQaRoot = null;
        target.tvTitleFavorite = null;
        target.tvTitleQa = null;
        target.tvTitleTag = null;
        target.cvMyTag = null;
        target.ivInfoSex = null;

        // Listeners are removed as well as references dropped, because each listener captures the
        // activity; clearing only the fields would leave each view pointing back to it.
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f09031e.setOnClickListener(null);
        view7f09031e = null;
        // view7f09031b is the last of the five; each is nulled after its listener is cleared, so
        // this binding holds no view once unbind returns.
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
    }
}
