/*
 * Drives a profile-editing screen with a six-slot photo grid, a question-and-answer list, colored
 * tag groups and single-value text fields. onCreate binds the views, then initData builds the
 * image picker, adapters and grid layout, and initListener wires clicks; initListener depends on
 * the adapter that initData creates, so it must run second. The EditInfoViewModel loads the user,
 * and observeViewModel pushes the result into the widgets, falling back to the cached user when
 * loading fails. Each edit updates its view first and is then sent through the view models, and
 * avatar or nickname changes that report success post RefreshMoments on EventBus.
 */
package com.sl.myapp.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.layoutmanager.RecyclerViewItemDecoration;
import com.sl.myapp.customize.layoutmanager.SpannedGridLayoutManager;
import com.sl.myapp.customize.tag.Tag;
import com.sl.myapp.customize.tag.TagView;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.constants.AuditStatusEnum;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.database.entity.UserQA;
import com.sl.myapp.database.entity.UserTag;
import com.sl.myapp.entity.MePhotoBean;
import com.sl.myapp.entity.QuestionsBean;
import com.sl.myapp.ui.adapter.MePhotoAdapter;
import com.sl.myapp.ui.adapter.QuestionsAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.ui.msg.RefreshMoments;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Constants;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.TimeUtils;
import com.sl.myapp.viewmodel.EditInfoViewModel;
import com.sl.myapp.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditInformationActivity extends ViewModelActivity<EditInfoViewModel> {

    /**
     * Number of photo slots setMyHeadImage rebuilds on every refresh; avatars beyond this count
     * are trimmed, and the grid decoration only has margin cases for positions 0 to 5.
     */
    private static final int AVATAR_COUNT = 6;

    /**
     * Column indices into each TAG_COLORS row: element 0 is the tag background, element 1 the tag
     * text.
     */
    public static final int TAG_BG_COLOR_IDX = 0;
    public static final int TAG_TEXT_COLOR_IDX = 1;

    //设置为头像，删除
    private static int[] DIALOG_UPDATE_DELETE = {
            R.string.string_update_avatar,
            R.string.string_delete,
    };
    /**
     * Option list for photo slots other than the first, which may only be deleted; the dialog
     * callback ignores which entry was picked because there is just one.
     */
    private static int[] DIALOG_DELETE = {
            R.string.string_delete,
    };
    /**
     * Option list for slot 0 when it holds the only avatar, so that photo can be replaced but
     * never deleted down to zero avatars.
     */
    private static int[] DIALOG_UPDATE = {
            R.string.string_update_avatar,
    };

    /**
     * Footer row of the question list; tapping it opens the picker of unanswered questions, and
     * checkQuestions hides it once every dictionary question has an answer.
     */
    protected View footView;
    //相册
    private MePhotoAdapter mPhotoAdapter;
    //问题答案
    private QuestionsAdapter mQuestionsAdapter;
    /**
     * Backing list shared by reference with mQuestionsAdapter; code mutates it in place and then
     * notifies the adapter, so it must never be reassigned after the adapter is built.
     */
    private List<QuestionsBean> mQuestinosDatas;
    /**
     * Created in getData and handed to MePhotoAdapter; setMyHeadImage clears and refills this same
     * instance so the adapter keeps seeing the current slots.
     */
    private List<MePhotoBean> mPhotoDatas;

    private int photoSize;
    @BindView(R.id.recyclerview_photo)
    RecyclerView recyclerviewPhoto;
    @BindView(R.id.recyclerview_questions)
    RecyclerView recyclerviewQuestions;

    @BindView(R.id.rl_hometown)
    RelativeLayout rlHometown;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_frequent_place)
    RelativeLayout rlFrequentPlace;
    @BindView(R.id.rl_field)
    RelativeLayout rlField;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.ll_real)
    LinearLayout llReal;
    @BindView(R.id.ll_sports)
    LinearLayout llSports;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.ll_movie)
    LinearLayout llMovie;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.ll_tour)
    LinearLayout llTour;
    @BindView(R.id.ll_me_tag)
    LinearLayout llMeTag;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.rl_signature)
    RelativeLayout rlSignature;

    //个性标签
    @BindView(R.id.tag_me)
    TagView tagMe;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;

    //兴趣爱好
    @BindView(R.id.tag_sports)
    TagView tagSports;
    @BindView(R.id.tv_add_sports_tag)
    TextView tvAddSportsTag;
    @BindView(R.id.tag_music)
    TagView tagMusic;
    @BindView(R.id.tv_add_music_tag)
    TextView tvAddMusicTag;
    @BindView(R.id.tag_food)
    TagView tagFood;
    @BindView(R.id.tv_add_food_tag)
    TextView tvAddFoodTag;
    @BindView(R.id.tag_movie)
    TagView tagMovie;
    @BindView(R.id.tv_add_movie_tag)
    TextView tvAddMovieTag;
    //个人信息
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_frequent_place)
    TextView tvFrequentPlace;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_real_prompt)
    TextView tvRealPrompt;
    @BindView(R.id.tag_book)
    TagView tagBook;
    @BindView(R.id.tv_add_book_tag)
    TextView tvAddBookTag;
    @BindView(R.id.tag_tour)
    TagView tagTour;
    @BindView(R.id.tv_add_tour_tag)
    TextView tvAddTourTag;

    /**
     * Request codes that let onActivityResult tell a new photo apart from a replacement of an
     * existing slot.
     */
    private final int REQUEST_CODE_ADD_PHOTO = 111;
    private final int REQUEST_CODE_UPDATE_PHOTO = 112;
    private final int REQUEST_IFNO = 110;



    /**
     * One {background, text} color pair per tag group, selected by the TAG_COLOR_*_IDX constants
     * below; setTags refuses any index at or past the row count.
     */
    private static final int[][] TAG_COLORS = {
            //我特别背景样式颜色
            {Color.parseColor("#FFCDD2"), Color.parseColor("#D32F2F")},
            //兴趣背景颜色
            {Color.parseColor("#E1BEE7"), Color.parseColor("#7B1FA2")},
            {Color.parseColor("#C8E6C9"), Color.parseColor("#388E3C")},
            {Color.parseColor("#FFF9C4"), Color.parseColor("#FFA000")},
            {Color.parseColor("#BBDEFB"), Color.parseColor("#1976D2")},
            {Color.parseColor("#D7CCC8"), Color.parseColor("#5D4037")},
            {Color.parseColor("#CFD8DC"), Color.parseColor("#455A64")},
    };

    /**
     * Row indices into TAG_COLORS, 0 to 6, one per tag group; they match the seven rows above, so
     * adding a group means adding a row as well.
     */
    public static final int TAG_COLOR_ME_IDX = 0;
    public static final int TAG_COLOR_SPORTS_IDX = 1;
    public static final int TAG_COLOR_MUSIC_IDX = 2;
    public static final int TAG_COLOR_FOOD_IDX = 3;
    public static final int TAG_COLOR_MOVIE_IDX = 4;
    public static final int TAG_COLOR_BOOK_IDX = 5;
    public static final int TAG_COLOR_TRAVEL_IDX = 6;
    /**
     * Configured in initData for a single pick with camera support; its results arrive in
     * onActivityResult under the "ImageBeans" extra.
     */
    private ImagePicker imagePicker;
    /**
     * Used for nickname and birthday updates; its LiveData is observed only to toast failures.
     */
    private UserViewModel userViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        // Binding must come before initData, which reads recyclerviewQuestions and
        // recyclerviewPhoto from the bound fields.
        ButterKnife.bind(this);

        setTitle(R.string.tv_edit_information_title);

        // initData creates mPhotoAdapter, which initListener then attaches listeners to, so these
        // two calls cannot be swapped.
        initData();
        initListener();

        // viewModel is inherited from ViewModelActivity; these loads feed the LiveData watched in
        // observeViewModel.
        viewModel.loadMyInfo();
        viewModel.loadTextDicData();

        initUserViewModel();
    }

    /**
     * Observers only surface failures as toasts; a successful nickname update is acted on through
     * the callback passed to updateBasic instead.
     */
    private void initUserViewModel() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        userViewModel.getUserData().observe(this, data -> {
            if (!data.isSuccess()) {
                Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        userViewModel.getUserAvatarData().observe(this, data -> {
            if (!data.isSuccess()) {
                Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void observeViewModel(EditInfoViewModel viewModel) {
        viewModel.getTextDicData().observe(this, data -> {
            if (!data.isSuccess()) {
                Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getUser().observe(this, data -> {
            if (data.isSuccess()) {
                initUserData(data.getData());
            } else {
                User userData = CacheUtil.getUserData();
                if (userData == null) {
                    Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    initUserData(userData);
                }
            }
        });
        viewModel.getAvatars().observe(this, avatars -> setMyHeadImage(avatars));
    }

    /**
     * Fills every section from one User: each TextTypeEnum category is delivered through
     * user.myTags to its matching setter, multi-value groups become tag chips and single-value
     * ones set one TextView. The verification prompt is hidden only when the real-avatar audit
     * status maps to AUDTI_PASS; any other status, including one valueOfNo cannot match, shows it.
     */
    private void initUserData(User user) {
        setMyHeadImage(user.getAvatars());

        tvBirthday.setText(user.getBirthday());
        tvNick.setText(user.getNickName());
        tvSex.setText(user.getGender());

        user.myTags(TextTypeEnum.MYTAG, tags -> setMyTag(tags));
        user.myTags(TextTypeEnum.SPORTS, tags -> setSports(tags));
        user.myTags(TextTypeEnum.MUSIC, tags -> setMusic(tags));
        user.myTags(TextTypeEnum.FOOD, tags -> setFood(tags));
        user.myTags(TextTypeEnum.MOVIES, tags -> setMovies(tags));
        user.myTags(TextTypeEnum.BOOKS, tags -> setBooks(tags));
        user.myTags(TextTypeEnum.TRAVEL, tags -> setTravel(tags));
        user.myTags(TextTypeEnum.INDUSTRY, tags -> setIndustry(tags));
        user.myTags(TextTypeEnum.DEPARTMENT, tags -> setDepartment(tags));
        user.myTags(TextTypeEnum.ABOUT_ME, tags -> setUserSignature(tags));
        user.myTags(TextTypeEnum.COMPANY, tags -> setCompany(tags));
        user.myTags(TextTypeEnum.HOMETOWN, tags -> setHometown(tags));
        user.myTags(TextTypeEnum.HANGOUTS, tags -> setHangouts(tags));
        user.myQa(qa -> setMyQA(qa));

        int realAvatarAuth = user.getRealAvatarAuth();
        AuditStatusEnum realAvatarStatusEnum = AuditStatusEnum.valueOfNo(realAvatarAuth);

        if (realAvatarStatusEnum == AuditStatusEnum.AUDTI_PASS) {
            llReal.setVisibility(View.GONE);
        }else {
            llReal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the grid as six empty slots, then fills the first N with avatars in order. For
     * example, three avatars fill slots 0 to 2 and leave 3 to 5 empty, and eight avatars are cut
     * to six first.
     */
    private void setMyHeadImage(List<UserAvatar> avatars) {
        mPhotoDatas.clear();
        for (int i = 0; i < AVATAR_COUNT; i++) {
            mPhotoDatas.add(new MePhotoBean());
        }

        // Removes entries from the caller's own list at index 6 until it holds six, which also
        // shortens the list the User object returned.
        while (avatars.size() > mPhotoDatas.size()) {
            avatars.remove(mPhotoDatas.size());
        }

        for (int i = 0; i < avatars.size(); i++) {
            UserAvatar avatar = avatars.get(i);
            MePhotoBean mePhotoBean = mPhotoDatas.get(i);
            mePhotoBean.setAvatar(avatar);
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a chip with explicit background and text colors taken from one TAG_COLORS row.
     */
    private Tag getTag(String text, int bgColor, int color) {
        final Tag tag = new Tag(text);
        tag.layoutColor = bgColor;
        tag.tagTextColor = color;
        return tag;
    }

    /**
     * Single-value categories use only the first entry; a null or empty list leaves the text
     * already shown untouched rather than clearing it.
     */
    private void setHangouts(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvFrequentPlace.setText(tags.get(0).getContent());
        }
    }

    private void setHometown(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvHometown.setText(tags.get(0).getContent());
        }
    }

    private void setCompany(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvCompany.setText(tags.get(0).getContent());
        }
    }

    /**
     * Builds the new beans first and then swaps the contents of the shared list, keeping the
     * adapter's reference valid.
     */
    private void setMyQA(List<UserQA> qa) {
        List<QuestionsBean> list = new ArrayList<>(qa.size());
        for (UserQA userQA : qa) {
            list.add(new QuestionsBean(userQA.getContent(), userQA.getAnswer()));
        }
        mQuestinosDatas.clear();
        mQuestinosDatas.addAll(list);
        mQuestionsAdapter.notifyDataSetChanged();
    }

    private void setTravel(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagTour, tvAddTourTag, TAG_COLOR_TRAVEL_IDX);
    }

    private void setBooks(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagBook, tvAddBookTag, TAG_COLOR_BOOK_IDX);
    }

    private void setMovies(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagMovie, tvAddMovieTag, TAG_COLOR_MOVIE_IDX);
    }

    private void setFood(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagFood, tvAddFoodTag, TAG_COLOR_FOOD_IDX);
    }

    private void setMusic(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagMusic, tvAddMusicTag, TAG_COLOR_MUSIC_IDX);
    }

    private void setSports(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagSports, tvAddSportsTag, TAG_COLOR_SPORTS_IDX);
    }

    /**
     * Keeps the order of the user's tags; unlike the single-value setters, it expects a non-null
     * list.
     */
    private List<String> getTagsByUserTag(List<UserTag> tags) {
        final List<String> list = new ArrayList<>(tags.size());
        for (UserTag tag : tags) {
            list.add(tag.getContent());
        }
        return list;
    }

    private void setMyTag(List<UserTag> tags) {
        final List<String> list = getTagsByUserTag(tags);
        setTags(list, tagMe, tvAddTag, TAG_COLOR_ME_IDX);
    }

    /**
     * Turns plain strings into colored chips for one group. For example, idx 3 gives every chip
     * TAG_COLORS[3][0] as background and TAG_COLORS[3][1] as text. An empty list hides the chip
     * view and shows the "add" prompt instead, and the reverse happens otherwise.
     */
    private void setTags(List<String> list, TagView tagView, TextView tipView, int idx) {
        if (idx >= TAG_COLORS.length) {
            return;
        }
        final List<Tag> newList = new ArrayList<>(list.size());
        for (String s : list) {
            newList.add(getTag(s, TAG_COLORS[idx][TAG_BG_COLOR_IDX], TAG_COLORS[idx][TAG_TEXT_COLOR_IDX]));
        }

        tagView.setVisibility(newList.isEmpty() ? View.GONE : View.VISIBLE);
        tipView.setVisibility(newList.isEmpty() ? View.VISIBLE : View.GONE);

        // Clearing first makes a new selection replace the shown chips instead of appending to
        // them.
        tagView.removeAllTags();
        tagView.addTags(newList);
    }

    private void setDepartment(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvField.setText(tags.get(0).getContent());
        }
    }

    private void setIndustry(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvIndustry.setText(tags.get(0).getContent());
        }
    }

    private void setUserSignature(List<UserTag> tags) {
        if (tags != null && tags.size() > 0) {
            tvSignature.setText(tags.get(0).getContent());
        }
    }

    /**
     * No messages are handled on this screen; the override exists only to satisfy the base class.
     */
    @Override
    protected void handleMessage(Message msg) {
    }

    /**
     * getData must run before MePhotoAdapter is constructed, because it creates the mPhotoDatas
     * list the adapter is handed.
     */
    private void initData() {
        //图片选择器
        imagePicker = new ImagePicker();
        imagePicker.pickType(ImagePickType.SINGLE)
                .maxNum(1)//单选
                .needCamera(true)//需要拍照
                .cachePath(Constants.PhoteCachePath)//缓存目录
                .displayer(new GlideImagePickerDisplayer());

        //问题答案
        mQuestinosDatas = new ArrayList<>();
        mQuestionsAdapter = new QuestionsAdapter(mQuestinosDatas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerviewQuestions.setLayoutManager(linearLayoutManager);
        recyclerviewQuestions.setAdapter(mQuestionsAdapter);

        // The footer is inflated against the list's parent without attaching it, so it gets proper
        // layout params, and it is then added through the adapter.
        footView = getLayoutInflater().inflate(R.layout.recyclerview_questions_food, ((ViewGroup) recyclerviewQuestions.getParent()), false);
        footView.setOnClickListener(v -> showListDialog());
        mQuestionsAdapter.addFooterView(footView);
        getData();

        //相册
        mPhotoAdapter = new MePhotoAdapter(mPhotoDatas, this);

        // Slot 0 spans two cells in each direction and every other slot one cell, so the first
        // photo shows larger than the other five.
        SpannedGridLayoutManager layoutManager = new SpannedGridLayoutManager(position -> {
            if (position == 0) {
                return new SpannedGridLayoutManager.SpanInfo(2, 2);
            } else {
                return new SpannedGridLayoutManager.SpanInfo(1, 1);
            }
        }, 3, 1);

        recyclerviewPhoto.setLayoutManager(layoutManager);
        // Outer edges of the grid get the full x10 offset and inner edges half of it, so two
        // neighbors add up to one full gap. For example, with x10 = 20px the border is 20px and
        // the gap between adjacent photos is 10 + 10 = 20px. Positions past 5 get no offset.
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration((outRect, adapterPosition) -> {
            int x10 = getResources().getDimensionPixelOffset(R.dimen.x10);
            if (adapterPosition == 0) {
                outRect.left = x10;
                outRect.top = x10;
                outRect.right = x10 / 2;
                outRect.bottom = x10 / 2;
            } else if (adapterPosition == 1) {
                outRect.left = x10 / 2;
                outRect.top = x10;
                outRect.right = x10;
                outRect.bottom = x10 / 2;
            } else if (adapterPosition == 2) {
                outRect.left = x10 / 2;
                outRect.top = x10 / 2;
                outRect.right = x10;
                outRect.bottom = x10 / 2;
            } else if (adapterPosition == 3) {
                outRect.left = x10;
                outRect.top = x10 / 2;
                outRect.right = x10 / 2;
                outRect.bottom = x10;
            } else if (adapterPosition == 4) {
                outRect.left = x10 / 2;
                outRect.top = x10 / 2;
                outRect.right = x10 / 2;
                outRect.bottom = x10;
            } else if (adapterPosition == 5) {
                outRect.left = x10 / 2;
                outRect.top = x10 / 2;
                outRect.right = x10;
                outRect.bottom = x10;
            }
        });
        recyclerviewPhoto.addItemDecoration(decoration);
        recyclerviewPhoto.setAdapter(mPhotoAdapter);

    }

    private void initListener(){
        //删除相册内容
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_delete_photo:
                    if (position == 0) {
                        // A count of 1 means slot 0 holds the only avatar, so only replacement is
                        // offered.
                        if (getAvatarCount() == 1) {
                            DialogFragmentHelper.showListAlertDialog(activity, DIALOG_UPDATE, which -> updatePhoto(position));
                        } else {
                            DialogFragmentHelper.showListAlertDialog(activity, DIALOG_UPDATE_DELETE, which -> {
                                // The helper reports the picked entry as its string resource id,
                                // which is why the cases compare against the ids in
                                // DIALOG_UPDATE_DELETE.
                                switch (which) {
                                    case R.string.string_update_avatar:
                                        updatePhoto(position);
                                        break;
                                    case R.string.string_delete:
                                        deleteAvadar(position);
                                        break;
                                }
                            });
                        }
                    } else {
                        DialogFragmentHelper.showListAlertDialog(activity, DIALOG_DELETE, which -> deleteAvadar(position));
                    }
                    break;
                case R.id.rl_no_photo:
                    addPhoto();
                    break;
            }
        });

        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //编辑问题和答案
        mQuestionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionsBean bean = mQuestinosDatas.get(position);
                String questsion = bean.getQuestsion();
                String answer = bean.getAnswer();
                showEditDialog(false, questsion, answer, position);
            }
        });
    }

    /**
     * Counts slots that actually hold an avatar, ignoring the empty placeholder beans.
     */
    private int getAvatarCount() {
        int count = 0;
        for (final MePhotoBean bean : mPhotoDatas) {
            if (bean.getAvatar() != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows a confirmation alert with the tip title and the delete-first-avatar text, and hands
     * the user's choice to callback.
     */
    private void showDeleteFirstAvatar(final Callback<Boolean> callback) {
        DialogFragmentHelper.showAlertDialog(activity, resString(R.string.title_tip), resString(R.string.content_delete_first_avatar), callback);
    }

    /**
     * A slot with an avatar is deleted through the view model by its id, and a success on slot 0
     * also posts RefreshMoments. The grid is not changed here. An empty slot is instead removed
     * from the list directly, which leaves fewer than six slots until the next setMyHeadImage.
     */
    private void deleteAvadar(final int position) {
        avatarPosition = position;
        final MePhotoBean photoBean = mPhotoDatas.get(position);
        if (photoBean.getAvatar() != null) {
            viewModel.deleteAvatar(photoBean.getAvatar().getUserAvatarId(), deleted -> {
                if (position == 0 && deleted) {
                    EventBus.getDefault().post(new RefreshMoments());
                }
            });
        } else {
            mPhotoDatas.remove(position);
            getUiHandler().post(() -> mPhotoAdapter.notifyDataSetChanged());
        }
    }

    //添加照片
    public void addPhoto() {
        imagePicker.start(this, REQUEST_CODE_ADD_PHOTO);
    }

    /**
     * Slot chosen for replacement. It is written before the picker launches and read back in
     * onActivityResult, because the result arrives in a separate callback; it stays -1 until a
     * slot is picked.
     */
    private volatile int avatarPosition = -1;

    public void updatePhoto(final int position) {
        avatarPosition = position;
        imagePicker.start(this, REQUEST_CODE_UPDATE_PHOTO);
    }

    @OnClick({R.id.rl_nick, R.id.rl_signature, R.id.tv_signature, R.id.ll_me_tag, R.id.ll_sports,
            R.id.ll_music, R.id.ll_food, R.id.ll_movie, R.id.ll_book, R.id.ll_tour,
            R.id.ll_real, R.id.rl_birthday, R.id.rl_hometown, R.id.rl_company,
            R.id.rl_frequent_place, R.id.rl_field, R.id.rl_industry})
    public void onViewClicked(View view) {
        // Each multi-value group opens a multi-select dialog. On confirm, the chips are redrawn at
        // once and the full selection is then sent through updateTags.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_me_tag:
                showSelectDialog(TextTypeEnum.MYTAG, selectList -> {
                    setTags(selectList, tagMe, tvAddTag, TAG_COLOR_ME_IDX);
                    updateTags(TextTypeEnum.MYTAG, selectList);
                });
                break;
            case R.id.ll_sports:
                showSelectDialog(TextTypeEnum.SPORTS, selectList -> {
                    setTags(selectList, tagSports, tvAddSportsTag, TAG_COLOR_SPORTS_IDX);
                    updateTags(TextTypeEnum.SPORTS, selectList);
                });
                break;
            case R.id.ll_music:
                showSelectDialog(TextTypeEnum.MUSIC, selectList -> {
                    setTags(selectList, tagMusic, tvAddMusicTag, TAG_COLOR_MUSIC_IDX);
                    updateTags(TextTypeEnum.MUSIC, selectList);
                });
                break;
            case R.id.ll_food:
                showSelectDialog(TextTypeEnum.FOOD, selectList -> {
                    setTags(selectList, tagFood, tvAddFoodTag, TAG_COLOR_FOOD_IDX);
                    updateTags(TextTypeEnum.FOOD, selectList);
                });
                break;
            case R.id.ll_movie:
                showSelectDialog(TextTypeEnum.MOVIES, selectList -> {
                    setTags(selectList, tagMovie, tvAddMovieTag, TAG_COLOR_MOVIE_IDX);
                    updateTags(TextTypeEnum.MOVIES, selectList);
                });
                break;
            case R.id.ll_book:
                showSelectDialog(TextTypeEnum.BOOKS, selectList -> {
                    setTags(selectList, tagBook, tvAddBookTag, TAG_COLOR_BOOK_IDX);
                    updateTags(TextTypeEnum.BOOKS, selectList);
                });
                break;
            case R.id.ll_tour:
                showSelectDialog(TextTypeEnum.TRAVEL, selectList -> {
                    setTags(selectList, tagTour, tvAddTourTag, TAG_COLOR_TRAVEL_IDX);
                    updateTags(TextTypeEnum.TRAVEL, selectList);
                });
                break;
            case R.id.ll_real:
                Navigations.goAuthentication();
                break;
            case R.id.rl_nick:
                // The new nickname is shown, written into the User held by the loaded result, then
                // sent with an empty birthday argument. updateBasic posts RefreshMoments when the
                // call succeeds.
                showEditTextDialog(resString(R.string.tv_nick), tvNick.getText().toString().trim(), resString(R.string.et_input_nick), data -> {
                    tvNick.setText(data);
                    viewModel.getUser().getValue().getData().setNickName(data);
                    userViewModel.updateBasic(data, "", EditInformationActivity.this::updateBasic);
                });
                break;
            case R.id.rl_birthday:
                showDatePickerDialog(tvBirthday.getText().toString().trim(), data -> {
                    // Dates giving an age under 18 are rejected with a toast, and nothing is shown
                    // or saved. For example, an age of 17 returns before tvBirthday changes.
                    final int age = TimeUtils.getAgeByBirth(data.trim());
                    if (age < 18) {
                        Toast.makeText(context, R.string.birthday_great_than_18, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvBirthday.setText(data);
                    viewModel.getUser().getValue().getData().setBirthday(data);
                    userViewModel.updateBasic("", data, null);
                });
                break;
            case R.id.rl_hometown:
                // Hometown uses a searchable single-select with a hint, and a null choice is
                // stored as a one-element list holding an empty string.
                showSingleSelectDialog(TextTypeEnum.HOMETOWN, resString(R.string.hint_hometown),true, data -> {
                    tvHometown.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.HOMETOWN, Collections.singletonList(data == null ? "" : data));
                });
                break;
            case R.id.rl_signature:
            case R.id.tv_signature:
                // Signature, company and hangouts are free-text edits that store the typed text as
                // a single-element tag list, mapping null to an empty string.
                showEditTextDialog(TextTypeEnum.ABOUT_ME.getDesc(), tvSignature.getText().toString().trim(), "", data -> {
                    tvSignature.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.ABOUT_ME, Collections.singletonList(data == null ? "" : data));
                });
                break;
            case R.id.rl_company:
                showEditTextDialog(TextTypeEnum.COMPANY.getDesc(), tvCompany.getText().toString().trim(), "", data -> {
                    tvCompany.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.COMPANY, Collections.singletonList(data == null ? "" : data));
                });
                break;
            case R.id.rl_frequent_place:
                showEditTextDialog(TextTypeEnum.HANGOUTS.getDesc(), tvFrequentPlace.getText().toString().trim(), "", data -> {
                    tvFrequentPlace.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.HANGOUTS, Collections.singletonList(data == null ? "" : data));
                });
                break;
            case R.id.rl_field:
                // Department and industry use a non-searchable single-select with no hint.
                showSingleSelectDialog(TextTypeEnum.DEPARTMENT, "",false, data -> {
                    tvField.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.DEPARTMENT, Collections.singletonList(data == null ? "" : data));
                });
                break;
            case R.id.rl_industry:
                showSingleSelectDialog(TextTypeEnum.INDUSTRY, "",false, data -> {
                    tvIndustry.setText(data == null ? "" : data);
                    updateTags(TextTypeEnum.INDUSTRY, Collections.singletonList(data == null ? "" : data));
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the nickname update; only a true result notifies listeners of RefreshMoments.
     */
    private void updateBasic(Boolean aBoolean) {
        if (aBoolean) {
            EventBus.getDefault().post(new RefreshMoments());
        }
    }

    /**
     * Passes the complete list for one category in a single call, rather than the individual
     * additions or removals.
     */
    private void updateTags(TextTypeEnum textTypeEnum, List<String> list) {
        viewModel.updateTags(textTypeEnum, list);
    }

    /**
     * Chains three asynchronous lookups: the system choices, then the user's current tags as the
     * preselection, then the category's selection limit. Only when all three have arrived is the
     * dialog posted to the UI handler, which runs it on the handler's thread no matter which
     * thread delivered the callbacks.
     */
    private void showSelectDialog(final TextTypeEnum textTypeEnum, final Callback<List<String>> callback) {
        viewModel.sysTags(textTypeEnum, textDics -> {
            viewModel.myTags(textTypeEnum, userTags -> {
                final List<String> items = new ArrayList<>();
                for (TextDic textDic : textDics) {
                    items.add(textDic.getContent());
                }

                final List<String> selectItems = new ArrayList<>();
                for (final UserTag tag : userTags) {
                    selectItems.add(tag.getContent());
                }
                viewModel.maxTagCount(textTypeEnum, maxSelect -> getUiHandler().post(() -> {
                    DialogFragmentHelper.showSelectDialog(activity, textTypeEnum.getDesc(), "", items, selectItems, maxSelect, callback);
                }));
            });
        });
    }

    /**
     * Same flow as showSelectDialog but with no preselection or limit; only the system choices are
     * fetched before the dialog is posted.
     */
    private void showSingleSelectDialog(final TextTypeEnum textTypeEnum,final String hint,final boolean searchAble, final Callback<String> callback){
        viewModel.sysTags(textTypeEnum, textDics -> {
            final List<String> items = new ArrayList<>();
            for (TextDic textDic : textDics) {
                items.add(textDic.getContent());
            }
            getUiHandler().post(() -> {
                DialogFragmentHelper.showSingleSelectDialog(activity, textTypeEnum.getDesc(), hint, items, searchAble, callback);
            });
        });
    }

    /**
     * Posted through the UI handler so the dialog opens on that thread even when called from an
     * asynchronous callback.
     */
    private void showEditTextDialog(final String title, final String content, final String hint, final Callback<String> callback) {
        getUiHandler().post(() -> DialogFragmentHelper.showEditTextDialog(activity, title, content, hint, callback));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker is set to a single image, so only a result list of exactly one entry is acted
        // on; a new photo goes straight to viewModel.addAvatar by file path.
        if (requestCode == REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK && data != null) {
            List<ImageBean> resultList = data.getExtras().getParcelableArrayList("ImageBeans");

            if (resultList.size() == 1) {
                ImageBean imageBean = resultList.get(0);
                viewModel.addAvatar(imageBean.getImagePath());
            }
        } else if (requestCode == REQUEST_CODE_UPDATE_PHOTO && resultCode == RESULT_OK && data != null) {
            List<ImageBean> resultList = data.getExtras().getParcelableArrayList("ImageBeans");

            if (resultList.size() == 1) {
                ImageBean imageBean = resultList.get(0);
                // Rejects a slot index past the end of the list, which can shrink when an empty
                // slot is deleted.
                if (mPhotoDatas.size() <= avatarPosition) {
                    return;
                }
                final MePhotoBean photoBean = mPhotoDatas.get(avatarPosition);
                // Only a slot that already holds an avatar is replaced, by its id. A success posts
                // RefreshMoments for any slot here, unlike deletion, which posts only for slot 0.
                if (photoBean.getAvatar() != null) {
                    viewModel.changeAvatar(photoBean.getAvatar().getUserAvatarId(), imageBean.getImagePath(), changed -> {
                        if (changed) {
                            EventBus.getDefault().post(new RefreshMoments());
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates the photo list with six empty beans, the same count as AVATAR_COUNT, so the grid has
     * slots before any user data arrives.
     */
    private void getData() {
        //相册
        mPhotoDatas = new ArrayList<>();
        photoSize = 1;
        for (int i = 0; i < 6; i++) {
            MePhotoBean photoBean = new MePhotoBean();
            mPhotoDatas.add(photoBean);
        }
    }

    /**
     * Offers only dictionary questions that are not yet answered. For example, five questions with
     * two answered lists three. The chosen one opens the edit dialog in add mode, where the
     * position argument 0 is not read.
     */
    private void showListDialog() {
        String titleList = "选择一个问题";
        viewModel.sysTags(TextTypeEnum.QUESTION, data -> {
            final List<String> list = new ArrayList<>(data.size());
            final List<String> select = new ArrayList<>(mQuestinosDatas.size());
            for (QuestionsBean bean : mQuestinosDatas) {
                select.add(bean.getQuestsion());
            }

            for (final TextDic dic : data) {
                if (!select.contains(dic.getContent())) {
                    list.add(dic.getContent());
                }
            }

            final String[] questions = list.toArray(new String[0]);
            DialogFragmentHelper.showListDialog(getSupportFragmentManager(), titleList, questions, index -> {
                showEditDialog(true, questions[index], "", 0);
            }, true);
        });
    }

    /**
     * In add mode, a non-empty answer is appended through the adapter, which shares
     * mQuestinosDatas, and an empty one adds nothing. In edit mode, clearing the answer removes
     * the question, and any other text replaces the stored answer. Every path ends with uploadQa,
     * which sends the full set.
     */
    private void showEditDialog(boolean isAdd, String questsion, String answer, int position) {
        DialogFragmentHelper.showEditDialog(activity, questsion, answer, content -> {
            if (isAdd) {
                if (!TextUtils.isEmpty(content)) {
                    QuestionsBean bean = new QuestionsBean(questsion, content);
                    mQuestionsAdapter.addData(bean);
                }
                checkQuestions();
            } else {
                if (TextUtils.isEmpty(content)) {
                    mQuestinosDatas.remove(position);
                    mQuestionsAdapter.notifyItemRemoved(position);
                    checkQuestions();
                } else {
                    QuestionsBean questionsBean = mQuestinosDatas.get(position);
                    questionsBean.setAnswer(content);
                    mQuestionsAdapter.notifyItemChanged(position);
                }
            }
            uploadQa();
        }, true);
    }

    /**
     * Sends all answers in one map keyed by question text, so key order is not kept. Duplicates
     * cannot arise through this screen, because showListDialog excludes questions already
     * answered.
     */
    private void uploadQa() {
        final Map<String, String> map = new HashMap<>();
        for (QuestionsBean bean : mQuestinosDatas) {
            map.put(bean.getQuestsion(), bean.getAnswer());
        }
        viewModel.updateQa(map);
    }

    /**
     * Hides the footer when the answered count equals the dictionary size. For example, five
     * questions with five answers hides it, and four shows it again.
     */
    private void checkQuestions() {
        viewModel.sysTags(TextTypeEnum.QUESTION, data -> {
            if (data.size() == mQuestinosDatas.size()) {
                footView.setVisibility(View.GONE);
            } else {
                footView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showDatePickerDialog(final String curDate, final Callback<String> callback) {
        // Without a callback, no date picker is shown at all.
        if (callback == null) {
            return;
        }
        DialogFragmentHelper.showDatePickerDialog(activity, curDate, callback);
    }
}
