/*
 * Shows another user's profile, passed in through the injected user extra: photo carousel,
 * nickname/age/constellation line, city, school, job, badge rows, signature, tags shared with the
 * current user, per-category hobby tags and question answers. onCreate binds views and leaves if
 * there is no user. It then runs initView, initBanner, initTags and initInfo, and initInfo ends by
 * filling the tag cards and Q&A list through initUserData. The current user's cached record is the
 * other side for the distance and common-tag comparisons. Like, super-like and unlike either call
 * the view model when isLoveMe is set or post a UserLikeEvent and close; observeViewModel handles
 * the results, posting pairing events and finishing after a successful unlike.
 */
package com.sl.myapp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.CommonDialogFragment;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.dialog.IDialogResultListener;
import com.sl.myapp.customize.swiple.BottomSwitchView;
import com.sl.myapp.customize.swiple.SwipeFlingBottomLayout;
import com.sl.myapp.customize.tag.Tag;
import com.sl.myapp.customize.tag.TagView;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.database.entity.UserQA;
import com.sl.myapp.database.entity.UserTag;
import com.sl.myapp.entity.BannerBean;
import com.sl.myapp.entity.QuestionsBean;
import com.sl.myapp.event.LoveMeEvent;
import com.sl.myapp.event.NewPairEvent;
import com.sl.myapp.event.ReleasePairEvent;
import com.sl.myapp.event.UserLikeEvent;
import com.sl.myapp.ui.adapter.QuestionsAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.Linq;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.util.UiUtils;
import com.sl.myapp.util.UserUtils;
import com.sl.myapp.viewmodel.UserInfoViewModel;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends ViewModelActivity<UserInfoViewModel> implements SwipeFlingBottomLayout.OnBottomItemClickListener {

    /**
     * Must be non-null by onCreate; otherwise the activity closes at once.
     */
    @Autowired(name = "user")
    User user;

    @Autowired(name = "isPair")
    public boolean isPair;

    @Autowired
    public boolean isLoveMe;

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.iv_info_sex)
    ImageView ivInfoSex;
    @BindView(R.id.tv_user_location)
    TextView tvUserLocation;
    @BindView(R.id.tv_user_school)
    TextView tvUserSchool;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_title_tag)
    TextView tvTitleTag;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.tag_me)
    TagView tagMe;
    @BindView(R.id.cv_my_tag)
    CardView cvMyTag;
    @BindView(R.id.ll_me_tag)
    LinearLayout llMeTag;
    @BindView(R.id.tag_sports)
    TagView tagSports;
    @BindView(R.id.tv_add_sports_tag)
    TextView tvAddSportsTag;
    @BindView(R.id.cv_sports)
    CardView cvSports;
    @BindView(R.id.ll_sports)
    LinearLayout llSports;
    @BindView(R.id.tag_music)
    TagView tagMusic;
    @BindView(R.id.tv_add_music_tag)
    TextView tvAddMusicTag;
    @BindView(R.id.cv_music)
    CardView cvMusic;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.tag_food)
    TagView tagFood;
    @BindView(R.id.tv_add_food_tag)
    TextView tvAddFoodTag;
    @BindView(R.id.cv_food)
    CardView cvFood;
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.tag_movie)
    TagView tagMovie;
    @BindView(R.id.tv_add_movie_tag)
    TextView tvAddMovieTag;
    @BindView(R.id.cv_movie)
    CardView cvMovie;
    @BindView(R.id.ll_movie)
    LinearLayout llMovie;
    @BindView(R.id.tag_book)
    TagView tagBook;
    @BindView(R.id.tv_add_book_tag)
    TextView tvAddBookTag;
    @BindView(R.id.cv_book)
    CardView cvBook;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tag_tour)
    TagView tagTour;
    @BindView(R.id.tv_add_tour_tag)
    TextView tvAddTourTag;
    @BindView(R.id.cv_tour)
    CardView cvTour;
    @BindView(R.id.ll_tour)
    LinearLayout llTour;
    @BindView(R.id.recyclerview_questions)
    RecyclerView recyclerviewQuestions;
    @BindView(R.id.ll_qa_root)
    LinearLayout llQaRoot;
    @BindView(R.id.tv_title_favorite)
    TextView tvTitleFavorite;
    @BindView(R.id.swipe_fling_bottom)
    SwipeFlingBottomLayout swipeFlingBottom;
    @BindView(R.id.iv_unlike)
    BottomSwitchView ivUnlike;
    @BindView(R.id.iv_like)
    BottomSwitchView ivLike;
    @BindView(R.id.iv_superlike)
    BottomSwitchView ivSuperlike;
    @BindView(R.id.iv_comeback)
    BottomSwitchView ivComeback;
    @BindView(R.id.iv_lightning)
    BottomSwitchView ivLightning;
    @BindView(R.id.tv_release_pair)
    TextView tvReleasePair;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.line_vip_top)
    View lineVipTop;
    @BindView(R.id.ll_real)
    LinearLayout llReal;
    @BindView(R.id.line_real_top)
    View lineRealTop;
    @BindView(R.id.ll_dynamic_photo)
    LinearLayout llDynamicPhoto;
    @BindView(R.id.tv_real_prompt)
    TextView tvRealPrompt;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.line_dynamic_top)
    View lineDynamicTop;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.llSignature)
    View llSignature;
    @BindView(R.id.lint_signature_top)
    View lintSignatureTop;
    @BindView(R.id.tag_same)
    TagView tagSame;
    @BindView(R.id.tv_commonality_title)
    TextView tvCommonalityTitle;
    @BindView(R.id.lint_commonality_top)
    View lintCommonalityTop;
    @BindView(R.id.llCommonality)
    View llCommonality;
    @BindView(R.id.tv_report_user)
    TextView tvReportUser;
    @BindView(R.id.ll_tag_same)
    LinearLayout llTagSame;
    @BindView(R.id.ll_favorite_root)
    LinearLayout llFavoriteRoot;
    @BindView(R.id.tv_title_qa)
    TextView tvTitleQa;


    /**
     * The same list instance is handed to mQuestionsAdapter, so it must be changed in place rather
     * than reassigned.
     */
    private List<QuestionsBean> mQuestinosDatas;
    private QuestionsAdapter mQuestionsAdapter;
    /**
     * Cached record of the signed-in user, loaded in initInfo as the second point of the distance
     * calculation.
     */
    private User me;

    /**
     * 标签背景颜色和文字颜色索引定义
     */
    public static final int TAG_BG_COLOR_IDX = 0;
    /**
     * Column index into a TAG_COLORS row; column 0 is the tag background and column 1 the text
     * colour.
     */
    public static final int TAG_TEXT_COLOR_IDX = 1;
    /**
     * 我的特色索引
     */
    public static final int TAG_COLOR_ME_IDX = 0;
    /**
     * 运动索引
     */
    public static final int TAG_COLOR_SPORTS_IDX = 1;
    /**
     * 音乐索引
     */
    public static final int TAG_COLOR_MUSIC_IDX = 2;
    /**
     * 美食索引
     */
    public static final int TAG_COLOR_FOOD_IDX = 3;
    /**
     * 电影索引
     */
    public static final int TAG_COLOR_MOVIE_IDX = 4;
    /**
     * 读书索引
     */
    public static final int TAG_COLOR_BOOK_IDX = 5;
    /**
     * 旅行颜色索引
     */
    public static final int TAG_COLOR_TRAVEL_IDX = 6;

    /**
     * 标签颜色的选项
     */
    private static final int[][] TAG_COLORS = new int[][]{
            new int[]{Color.parseColor("#FFCDD2"), Color.parseColor("#D32F2F")},
            new int[]{Color.parseColor("#E1BEE7"), Color.parseColor("#7B1FA2")},
            new int[]{Color.parseColor("#C8E6C9"), Color.parseColor("#388E3C")},
            new int[]{Color.parseColor("#FFF9C4"), Color.parseColor("#FFA000")},
            new int[]{Color.parseColor("#BBDEFB"), Color.parseColor("#1976D2")},
            new int[]{Color.parseColor("#D7CCC8"), Color.parseColor("#5D4037")},
            new int[]{Color.parseColor("#CFD8DC"), Color.parseColor("#455A64")},
    };


    /**
     * Order matters: views must be bound before any init method touches them, and userId is set
     * before clicks or view-model calls can use it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        // No profile to show, for example when the user extra could not be parsed, so the screen
        // is closed instead of crashing on the first field access.
        if (user == null) {
            finish();
            return;
        }
        setTitle(user.getNickName());
        userId = user.getUserId();

        swipeFlingBottom.setOnBottomItemClickListener(this);

        initView();
        initBanner();
        initTags();
        initInfo();
    }

    /**
     * Sets which bottom controls are shown and prepares the Q&A RecyclerView with an empty list
     * that setMyQA fills later.
     */
    private void initView() {
        if (isPair) {
            swipeFlingBottom.setVisibility(View.GONE);
            tvReleasePair.setVisibility(View.GONE);
        } else {
            ivLightning.setVisibility(View.INVISIBLE);
            ivComeback.setVisibility(View.INVISIBLE);
            tvReleasePair.setVisibility(View.GONE);
        }

        // Runs after the isPair branch, so both the swipe bar and the release-pair text end up
        // hidden whatever isPair is.
        swipeFlingBottom.setVisibility(View.GONE);
        tvReleasePair.setVisibility(View.GONE);

        mQuestinosDatas = new ArrayList<>();
        mQuestionsAdapter = new QuestionsAdapter(mQuestinosDatas, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewQuestions.setLayoutManager(layoutManager);
        recyclerviewQuestions.setAdapter(mQuestionsAdapter);
        // Adds space below the last question only. With three questions, position 2 gets the x10
        // dimension as bottom offset and positions 0 and 1 get 0.
        recyclerviewQuestions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int postion = parent.getChildAdapterPosition(view);
                if (postion == mQuestinosDatas.size() - 1) {
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.x10);
                } else {
                    // Set explicitly because the decoration is asked again for rebound views, and
                    // an item that was last before new data arrived must lose its extra space.
                    outRect.bottom = 0;
                }

            }
        });
    }

    /**
     * Fills the header texts and badge rows from user, then fills the tags and Q&A through
     * initUserData.
     */
    private void initInfo() {
        UserUtils userUtils = UserUtils.of(user);
        //初始化性别
        String gender = user.getGender();
        // Any gender value other than "男", including null, shows the woman icon.
        if ("男".equals(gender)) {
            Glide.with(this).load(R.drawable.ic_userinfo_sex_man).into(ivInfoSex);
        } else {
            Glide.with(this).load(R.drawable.ic_userinfo_sex_woman).into(ivInfoSex);
        }
        // Produces text such as "Name，25,Aries": a full-width comma after the nickname and an
        // ASCII comma before the constellation.
        tvUserNick.setText(user.getNickName() + "，" + userUtils.getAge() + "," + userUtils.getConstellation());

        me = CacheUtil.getUserData();

        LatLng ll = new LatLng(user.getLatitude(), user.getLongitude());
        // Requires a cached signed-in user; getLatitude on a null me would throw here.
        LatLng ll1 = new LatLng(me.getLatitude(), me.getLongitude());
        //计算距离：单位：米
        int distance = (int) AMapUtils.calculateLineDistance(ll, ll1);
        // Whatever the distance, every branch shows only the viewed user's city.
        if (distance < 100) {
            tvUserLocation.setText(user.getCity());
        } else if (distance > 100) {
            int km = distance / 1000;
            tvUserLocation.setText(user.getCity());
        } else {
            tvUserLocation.setText(user.getCity());
        }


        if (user.isStudentAuth()) {
            tvUserSchool.setVisibility(View.VISIBLE);
            tvUserSchool.setText(user.getSchool());
        } else {
            tvUserSchool.setVisibility(View.GONE);
        }

        String industry = TextTypeEnum.INDUSTRY.tagValue(user);
        String deparment = TextTypeEnum.DEPARTMENT.tagValue(user);

        // Both present gives "industry,department"; only one present shows that one; when both are
        // empty, department (empty) is set.
        if (!TextUtils.isEmpty(industry) && !TextUtils.isEmpty(deparment)) {
            tvUserJob.setText(TextTypeEnum.INDUSTRY.tagValue(user) + "," + TextTypeEnum.DEPARTMENT.tagValue(user));
        } else {
            if (TextUtils.isEmpty(industry)) {
                tvUserJob.setText(deparment);
            } else if (TextUtils.isEmpty(deparment)) {
                tvUserJob.setText(industry);
            }
        }

        // Hides the job row when the text is empty or a single character, for example when neither
        // industry nor department is filled in.
        if (tvUserJob.getText().length() <= 1) {
            tvUserJob.setVisibility(View.GONE);
        }

        // Badge is shown when the viewed user has the VIP feature, and tapping it opens the VIP
        // purchase screen for the current user.
        if (userUtils.hasFeature(FeatureEnum.VIP)) {
            llVip.setVisibility(View.VISIBLE);
            // Setting a listener here replaces the one ButterKnife attached for ll_vip in bind;
            // both lead to the same navigation.
            llVip.setOnClickListener(v -> {
                Navigations.goBuyVip(FeatureEnum.VIP);
            });
        } else {
            llVip.setVisibility(View.GONE);
            // The divider above the row is hidden together with the row so no stray line remains.
            lineVipTop.setVisibility(View.GONE);
        }

        if (user.isRealAvatarAuth()) {
            llReal.setVisibility(View.VISIBLE);
            llReal.setOnClickListener(v -> {
                Navigations.goAuthentication();
            });
        } else {
            llReal.setVisibility(View.GONE);
            lineRealTop.setVisibility(View.GONE);
        }

        // The moments row is always hidden here, even though observeViewModel can still fill its
        // photo strip.
        llDynamic.setVisibility(View.GONE);


        String aboutme = userUtils.getTag(TextTypeEnum.ABOUT_ME);
        tvSignature.setText(aboutme);
        // Assumes getTag returns a non-null string; an empty signature hides the whole signature
        // block.
        llSignature.setVisibility(aboutme.length() > 0 ? View.VISIBLE : View.GONE);
        initUserData(user);
    }

    /**
     * Builds the shared-tags section. Both users' tags are filtered to the seven tag categories
     * and then matched by equal content text through Linq.leftJoin; each matched tag is coloured
     * by its category.
     */
    private void initTags() {
        List<UserTag> allTags = user.getTags();
        List<Integer> tagTypes = Arrays.asList(TextTypeEnum.MYTAG.getCode(), TextTypeEnum.SPORTS.getCode(),
                TextTypeEnum.MUSIC.getCode(), TextTypeEnum.FOOD.getCode(), TextTypeEnum.MOVIES.getCode(),
                TextTypeEnum.BOOKS.getCode(), TextTypeEnum.TRAVEL.getCode());
        List<UserTag> otherTags = Linq.of(allTags)
                .where(ut -> tagTypes.contains(ut.getTextTypeNo()))
                .toList();
        // The comparison side is the signed-in user's cached tags, not a value from the Intent.
        List<UserTag> myTags = Linq.of(CacheUtil.getUserData().getTags())
                .where(ut -> tagTypes.contains(ut.getTextTypeNo()))
                .toList();
        List<UserTag> commonTags = Linq.of(otherTags)
                .leftJoin(myTags, (ut1, ut2) -> ut1.getContent().equals(ut2.getContent()))
                .toList();
        // Maps each category code to its row in TAG_COLORS; every type that passes the filter
        // above has an entry here.
        Map<Integer, Integer> tagColorIdxMap = new HashMap<>();
        tagColorIdxMap.put(TextTypeEnum.MYTAG.getCode(), TAG_COLOR_ME_IDX);
        tagColorIdxMap.put(TextTypeEnum.SPORTS.getCode(), TAG_COLOR_SPORTS_IDX);
        tagColorIdxMap.put(TextTypeEnum.MUSIC.getCode(), TAG_COLOR_MUSIC_IDX);
        tagColorIdxMap.put(TextTypeEnum.FOOD.getCode(), TAG_COLOR_FOOD_IDX);
        tagColorIdxMap.put(TextTypeEnum.MOVIES.getCode(), TAG_COLOR_MOVIE_IDX);
        tagColorIdxMap.put(TextTypeEnum.BOOKS.getCode(), TAG_COLOR_BOOK_IDX);
        tagColorIdxMap.put(TextTypeEnum.TRAVEL.getCode(), TAG_COLOR_TRAVEL_IDX);
        if (commonTags.isEmpty()) {
            tvCommonalityTitle.setVisibility(View.GONE);
            lintCommonalityTop.setVisibility(View.GONE);
            llCommonality.setVisibility(View.GONE);
        } else {
            llCommonality.setVisibility(View.VISIBLE);
            // Title carries the count, e.g. three shared tags give "我们的共同点（3）".
            tvCommonalityTitle.setText("我们的共同点（" + commonTags.size() + "）");
            List<Tag> tags = new ArrayList<>();
            for (UserTag tag : commonTags) {
                tags.add(getTag(tag.getContent(),
                        TAG_COLORS[tagColorIdxMap.get(tag.getTextTypeNo())][TAG_BG_COLOR_IDX],
                        TAG_COLORS[tagColorIdxMap.get(tag.getTextTypeNo())][TAG_TEXT_COLOR_IDX]));
            }


            // Cleared first so the TagView holds only this list.
            tagSame.removeAllTags();
            tagSame.addTags(tags);


        }
    }

    /**
     * Creates one banner item per avatar URL, in avatar order, and has the banner load each page's
     * image from that list by position.
     */
    private void initBanner() {
        List<BannerBean> datas = new ArrayList<>();
        List<UserAvatar> avatars = user.getAvatars();
        for (int i = 0; i < avatars.size(); i++) {
            BannerBean bb = new BannerBean();
            UserAvatar ua = avatars.get(i);
            bb.setIamgeUrl(ua.getImageUrl());
            datas.add(bb);
        }

        banner.setBannerData(datas);

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // position indexes datas, which has the same size as the data given to
                // setBannerData.
                ImageUtils.with(UserInfoActivity.this, (ImageView) view).setImage(datas.get(position).getIamgeUrl());
            }
        });

    }

    /**
     * Turns the favourites title on only when the user has a tag in one of the six hobby
     * categories (MYTAG is excluded). It then passes each category's setter to User.myTags and the
     * Q&A setter to User.myQa.
     */
    private void initUserData(User user) {
        List<UserTag> allTags = user.getTags();
        List<Integer> tagTypes = Arrays.asList(TextTypeEnum.SPORTS.getCode(),
                TextTypeEnum.MUSIC.getCode(), TextTypeEnum.FOOD.getCode(), TextTypeEnum.MOVIES.getCode(),
                TextTypeEnum.BOOKS.getCode(), TextTypeEnum.TRAVEL.getCode());
        List<UserTag> otherTags = Linq.of(allTags)
                .where(ut -> tagTypes.contains(ut.getTextTypeNo()))
                .toList();
        if (otherTags.isEmpty()) {
            tvTitleFavorite.setVisibility(View.GONE);
        } else {
            tvTitleFavorite.setVisibility(View.VISIBLE);
        }
        user.myTags(TextTypeEnum.MYTAG, this::setMyTag);
        user.myTags(TextTypeEnum.SPORTS, this::setSports);
        user.myTags(TextTypeEnum.MUSIC, this::setMusic);
        user.myTags(TextTypeEnum.FOOD, this::setFood);
        user.myTags(TextTypeEnum.MOVIES, this::setMovies);
        user.myTags(TextTypeEnum.BOOKS, this::setBooks);
        user.myTags(TextTypeEnum.TRAVEL, this::setTravel);
        user.myQa(this::setMyQA);
    }

    /**
     * Rebuilds the question list from the user's answers and hides the whole Q&A block when there
     * are none.
     */
    private void setMyQA(List<UserQA> userQAs) {
        List<QuestionsBean> beans = new ArrayList<>(userQAs.size());
        for (UserQA userQA : userQAs) {
            beans.add(new QuestionsBean(userQA.getContent(), userQA.getAnswer()));
        }
        // Replaced in place because the adapter keeps a reference to mQuestinosDatas.
        mQuestinosDatas.clear();
        mQuestinosDatas.addAll(beans);
        mQuestionsAdapter.notifyDataSetChanged();
        if (!beans.isEmpty()) {
            llQaRoot.setVisibility(View.VISIBLE);
        } else {
            llQaRoot.setVisibility(View.GONE);
        }
    }

    private void setTravel(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagTour, tvAddTourTag, TAG_COLOR_TRAVEL_IDX, cvTour);
    }

    private void setBooks(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagBook, tvAddBookTag, TAG_COLOR_BOOK_IDX, cvBook);
    }

    private void setMovies(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagMovie, tvAddMovieTag, TAG_COLOR_MOVIE_IDX, cvMovie);
    }

    private void setFood(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagFood, tvAddFoodTag, TAG_COLOR_FOOD_IDX, cvFood);
    }

    private void setMusic(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagMusic, tvAddMusicTag, TAG_COLOR_MUSIC_IDX, cvMusic);

    }

    private void setSports(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagSports, tvAddSportsTag, TAG_COLOR_SPORTS_IDX, cvSports);
    }

    /**
     * Extracts the content text of each tag, keeping input order; an empty input gives an empty
     * list.
     */
    private List<String> getTagsByUserTag(List<UserTag> userTags) {
        List<String> tags = new ArrayList<>(userTags.size());
        for (UserTag userTag : userTags) {
            tags.add(userTag.getContent());
        }
        return tags;
    }

    /**
     * Besides the card, also toggles the section title, which only this category has.
     */
    private void setMyTag(List<UserTag> userTags) {
        List<String> tags = getTagsByUserTag(userTags);
        setTags(tags, tagMe, tvAddTag, TAG_COLOR_ME_IDX, cvMyTag);
        if (tags.isEmpty()) {
            tvTitleTag.setVisibility(View.GONE);
        } else {
            tvTitleTag.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void handleMessage(@NonNull Message msg) {

    }

    /**
     * Registers the reactions to the three view-model results. Each failed unlike or like shows
     * the server's message as a toast.
     */
    @Override
    protected void observeViewModel(@NonNull UserInfoViewModel viewModel) {
        viewModel.getUserRemoveLikeLiveData().observe(this, data -> {
            // A successful unlike removes the cached pair, tells listeners through
            // ReleasePairEvent, and returns RESULT_OK to the caller before closing. LoveMeEvent is
            // posted first only when opened in the isLoveMe mode.
            if (data.isSuccess()) {
                if (isLoveMe) {
                    EventBus.getDefault().post(new LoveMeEvent());
                }
                CacheUtil.deletePair(userId);
                EventBus.getDefault().post(new ReleasePairEvent(userId));
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });

        viewModel.getUserLikeLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // After a successful like, the like controls are hidden so the action cannot be
                // repeated, and NewPairEvent announces the pairing.
                swipeFlingBottom.setVisibility(View.GONE);
                tvReleasePair.setVisibility(View.GONE);
                EventBus.getDefault().post(new NewPairEvent());

                if (isLoveMe) {
                    EventBus.getDefault().post(new LoveMeEvent());
                }
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });

        viewModel.getMomentsLatestImageLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                List<String> list = data.getData();
                int moreCnt = list.size();
                // Cleared first so a repeated result replaces the strip rather than appending to
                // it.
                llDynamicPhoto.removeAllViews();
                for (int i = 0; i < moreCnt; i++) {
                    ImageView inmageview = new ImageView(activity);
                    // Each thumbnail is a 35dp square with 5px horizontal padding, one per image
                    // URL returned.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UiUtils.dip2px(activity, 35), UiUtils.dip2px(activity, 35));
                    inmageview.setLayoutParams(layoutParams);
                    inmageview.setPadding(5, 0, 5, 0);
                    ImageUtils.with(activity, inmageview).setImage(list.get(i));
                    llDynamicPhoto.addView(inmageview);
                }
            }
        });
    }

    /**
     * Handles the fixed tap targets; ll_vip and ll_real get their listeners replaced by the
     * lambdas set in initInfo, which navigate to the same screens.
     */
    @OnClick({R.id.tv_release_pair, R.id.ll_dynamic, R.id.ll_real,
            R.id.ll_vip,R.id.tv_report_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release_pair:
                showReleasePairDialog();
                break;
            case R.id.ll_dynamic:
                Navigations.goFriendRingUserDynamic(userId);
                break;
            case R.id.ll_real:
                Navigations.goAuthentication();
                break;
            case R.id.ll_vip:
                Navigations.goBuyVip(FeatureEnum.VIP);
                break;
            case R.id.tv_report_user:
                Navigations.goReport(userId);
                break;
        }
    }

    @Override
    public void onComeBackClick() {
    }

    /**
     * Id of the viewed user, copied from user in onCreate; used by every navigation and view-model
     * call here.
     */
    private long userId;

    @Override
    public void onSuperLikeClick() {
        // Super-like needs the current user to be VIP; without it the user is sent to the purchase
        // screen and nothing else happens.
        if (!CacheUtil.isHavaVip()) {
            Navigations.goBuyVip(FeatureEnum.VIP);
        } else {
            if (isLoveMe) {
                // The second argument marks this like as a super-like; the result arrives in the
                // userLikeLiveData observer.
                viewModel.userLike(userId, true);
            } else {
                // Outside isLoveMe mode the choice is handed back as UserLikeEvent with code 3,
                // and the screen closes without a request of its own.
                EventBus.getDefault().post(new UserLikeEvent(3));
                finish();
            }
        }
    }

    @Override
    public void onLikeClick() {
        if (isLoveMe) {
            viewModel.userLike(userId, false);
        } else {
            // Same hand-off as super-like, with code 1.
            EventBus.getDefault().post(new UserLikeEvent(1));
            finish();
        }
    }

    @Override
    public void onUnLikeClick() {
        if (isLoveMe) {
            // Result arrives in the userRemoveLikeLiveData observer, which closes the screen on
            // success.
            viewModel.userRemoveLike(userId);
        } else {
            // Same hand-off as super-like, with code 2.
            EventBus.getDefault().post(new UserLikeEvent(2));
            finish();
        }
    }

    @Override
    public void onLightningClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onStop so the carousel does not keep cycling while the
        // screen is not visible.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Asks for confirmation before unpairing; only a result of -1 sends the remove-like request,
     * and cancelling does nothing.
     */
    private void showReleasePairDialog() {
        DialogFragmentHelper.showTitleConfirmDialog(getSupportFragmentManager(),
                "确定要解除配对？", "解除配对后不可恢复好友关系", new IDialogResultListener<Integer>() {
                    @Override
                    public void onDataResult(Integer result) {
                        if (result == -1) {
                            viewModel.userRemoveLike(userId);
                        }
                    }
                }, true, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fills one category card. An empty list hides the TagView and its card and shows the "add"
     * text instead. A colorIdx beyond the TAG_COLORS rows, e.g. 7, returns early and leaves all
     * three views unchanged.
     */
    private void setTags(List<String> userTags, TagView tagView, TextView tv, int colorIdx, View root) {
        if (colorIdx >= TAG_COLORS.length) {
            return;
        }
        List<Tag> tags = new ArrayList<>(userTags.size());
        for (String userTag : userTags) {
            tags.add(getTag(userTag, TAG_COLORS[colorIdx][TAG_BG_COLOR_IDX], TAG_COLORS[colorIdx][TAG_TEXT_COLOR_IDX]));
        }

        tagView.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        tv.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        root.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // Old tags are cleared before adding so the view shows only this list.
        tagView.removeAllTags();
        tagView.addTags(tags);
    }

    /**
     * Wraps a text in a Tag with the given background and text colours.
     */
    private Tag getTag(String title, int bgColor, int textColor) {
        Tag tag = new Tag(title);
        tag.layoutColor = bgColor;
        tag.tagTextColor = textColor;
        return tag;
    }
}
