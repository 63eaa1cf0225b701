/*
 * Drives a beach screen where the user picks up or throws drifting bottles, each limited by a
 * count read from the cached user's features. Clicks start requests on the view model and start
 * animations. Observers of the view model's LiveData update the counts and queue handler messages,
 * and handleMessage then steps through the timed animation stages, ending with the found bottle's
 * reply dialog or the error toast. The pick flow passes mStartTime, driftingBottle and errorMsg
 * from the click, through the observer, to the message handler. A BuyVipEvent on the event bus
 * asks for a user-data refresh, and the refresh observer reloads both counts.
 */
package com.sl.myapp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sl.myapp.R;
import com.sl.myapp.customize.ThumbnailView;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserFeature;
import com.sl.myapp.event.BuyVipEvent;
import com.sl.myapp.event.NewBottleEvent;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.ui.base.ViewModelFragment;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.BeachModelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeachFragment extends ViewModelFragment<BeachModelView> implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Message codes for handleMessage: 0 and 1 start the success or failure gif after a fetch, 2
     * and 3 finish the pick flow 600 ms later, and 4 and 5 start and end the splash shown after a
     * throw.
     */
    private static final int PICKZERO=0;
    private static final int PICKONE=1;
    private static final int PICKSUCCESS=2;
    private static final int PICKFAILURE=3;
    private static final int THROWBOTTLESTART=4;
    private static final int THROWBOTTLEEDN=5;

    private String mParam1;
    private String mParam2;
    private ThumbnailView ivRootBac;
    private ImageView ivSeaLight;
    private ImageView ivThrowBottleGif;
    private RelativeLayout rlThrowBottleUi;
    private TextView tvThrowNumber;
    private RelativeLayout rlThrowBottle;
    private TextView tvPickNumber;
    private RelativeLayout rlPickBottle;
    private ImageView ivThrowBottle;
    private ImageView ivWaterFlowerGif;
    /**
     * Remaining pick and throw uses. They are loaded from the cached user's features, lowered by
     * one on each successful request, and set to 0 when the server answers with result code 6000.
     */
    private int fishingAmount,throwAmount;
    /**
     * Time the pick request was sent; the fishing observer uses it to keep the pick animation on
     * screen for at least 2000 ms.
     */
    private long mStartTime;
    /**
     * Bottle from the last successful fetch. The fishing observer sets it before queuing PICKZERO,
     * and PICKSUCCESS reads it.
     */
    private DriftingBottle driftingBottle;
    private String replyContent;
    /**
     * Message of the last failed fetch, shown later by PICKFAILURE.
     */
    private String errorMsg;

    public BeachFragment() {
    }

    /**
     * Both strings go into the arguments bundle so that onCreate can read them back, also after
     * the framework recreates the fragment.
     */
    public static BeachFragment newInstance(String param1, String param2) {
        BeachFragment fragment = new BeachFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // This registration pairs with the unregister in onDestroy; onButVipEvent receives events
        // only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(root==null){
            // The views are inflated and wired only once. Later calls return the kept root with
            // its listeners and labels as they were.
            root = inflater.inflate(R.layout.fragment_beach, container, false);
            ivRootBac=root.findViewById(R.id.iv_root_bac);
            ivSeaLight = root.findViewById(R.id.iv_sea_light);
            ivThrowBottleGif=root.findViewById(R.id.iv_throw_bottle_gif);

            rlThrowBottleUi = root.findViewById(R.id.rl_throw_bottle_ui);
            tvThrowNumber =root.findViewById(R.id.tv_throw_number);
            rlThrowBottle =root.findViewById(R.id.rl_throw_bottle);
            tvPickNumber = root.findViewById(R.id.tv_pick_number);

            rlPickBottle = root.findViewById(R.id.rl_pick_bottle);
            ivThrowBottle = root.findViewById(R.id.iv_throw_bottle);
            ivWaterFlowerGif=root.findViewById(R.id.iv_water_flower);

            rlThrowBottle.setOnClickListener(this);
            rlPickBottle.setOnClickListener(this);
            replyContent = "";
            // Fills the count labels, so it must run after the TextViews are found above.
            initFeautre();
        }
        return root;
    }

    /**
     * Reads both counts from the cached user, treating a missing feature as 0, then writes them to
     * the labels. It expects CacheUtil to hold a user.
     */
    private void initFeautre() {
        User user= CacheUtil.getUserData();
        UserFeature fishing_feature = user.getFeature(FeatureEnum.FISHING_BOTTLE);
        if(fishing_feature!=null){
            fishingAmount = fishing_feature.getAmount();
        }else{
            fishingAmount=0;
        }
        UserFeature throw_feature = user.getFeature(FeatureEnum.THROW_BOTTLE);
        if(throw_feature!=null){
            throwAmount = throw_feature.getAmount();
        }else{
            throwAmount=0;
        }
        setTvText();
    }

    @Override
    protected void observeViewModel(BeachModelView viewModel) {
        // The time since the click sets the delay, so the pick animation always lasts at least
        // 2000 ms. For example, a reply after 700 ms queues the next stage 1300 ms later, and a
        // reply after 2500 ms queues it at once.
        viewModel.getFishingBottleLiveData().observe(this,data->{
            long time = System.currentTimeMillis()-mStartTime;
            if(data.isSuccess()){
                fishingAmount--;
                setTvText();
                this.driftingBottle= data.getData();
                if(time>2000){
                    sendEmptyMessage(PICKZERO);
                }else{
                    sendEmptyMessageDelayed(PICKZERO, 2000-time);
                }
            }else{
                errorMsg=data.getResMsg();
                if(time>2000){
                    sendEmptyMessage(PICKONE);
                }else{
                    sendEmptyMessageDelayed(PICKONE, 2000-time);
                }
                // Code 6000 also opens the VIP purchase screen for fishing and zeroes the count,
                // so the next click goes straight there. The failure stage above is still queued.
                if(data.getResCode()==6000){
                    Navigations.goBuyVip(FeatureEnum.FISHING_BOTTLE);
                    fishingAmount=0;
                }
            }
        });

        // A sent reply posts NewBottleEvent(true), while the throw observer below posts false, so
        // subscribers can tell a reply from a new bottle.
        viewModel.getReplyBottleiveData().observe(this,data->{//回复漂流瓶
            if(data.isSuccess()){
                EventBus.getDefault().post(new NewBottleEvent(true));
            }else{
                ToastUtils.showToast(activity,data.getResMsg());
            }
        });

        // A successful throw lowers the throw count and updates the labels. Code 6000 opens the
        // VIP screen for throwing and zeroes the count.
        viewModel.getNewDriftingBottleiveData().observe(this,data->{//扔漂流瓶
            if(data.isSuccess()){
                throwAmount--;
                setTvText();
                EventBus.getDefault().post(new NewBottleEvent(false));
            }else{
                ToastUtils.showToast(activity,data.getResMsg());
                if(data.getResCode()==6000){
                    Navigations.goBuyVip(FeatureEnum.THROW_BOTTLE);
                    throwAmount=0;
                }
            }
        });
        viewModel.getRefreshUserDataLiveData().observe(this,data->{//刷新用户数据
            if(data.isSuccess()){
                // A refresh started by onButVipEvent ends here, reloading both counts from the
                // cache.
                initFeautre();
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what){
            case PICKZERO:
                // Swaps in the success gif and gives it 600 ms before the dialog appears.
                Glide.with(activity).load(R.drawable.pick_bottle_success_gif).into(ivThrowBottleGif);
                sendEmptyMessageDelayed(PICKSUCCESS,600);
                break;
            case PICKONE:
                Glide.with(activity).load(R.drawable.pick_bottle_failed_gif).into(ivThrowBottleGif);
                sendEmptyMessageDelayed(PICKFAILURE, 600);
                break;
            // Hides the overlay and opens a dialog with the bottle's author, text and time.
            // Non-empty text is sent as a reply to the bottle's id; empty text puts the bottle
            // back.
            case PICKSUCCESS:
                rlThrowBottleUi.setVisibility(View.GONE);
                User user=driftingBottle.getUser();
                String content=driftingBottle.getContent();
                long createTime=driftingBottle.getCreateTime();
                DialogFragmentHelper.showWriteBottleDialog(activity,user,content,createTime,data->{
                    if(!TextUtils.isEmpty(data)){
                        this.replyContent=data;
                        viewModel.replyBottle(driftingBottle.getDriftingBottleId(),data);
                    }else{
                        viewModel.putbackBottle(driftingBottle.getDriftingBottleId());
                    }
                });
                // Clears the background filter that was set when the pick started.
                this.ivRootBac.removeFilter();
                break;
            case PICKFAILURE:
                rlThrowBottleUi.setVisibility(View.GONE);
                ToastUtils.showToast(activity,errorMsg);
                this.ivRootBac.removeFilter();
                break;
            // Arrives 1000 ms after the throw animation starts, when it finishes. It shows the
            // splash for 2000 ms, after which THROWBOTTLEEDN hides it.
            case THROWBOTTLESTART:
                ivWaterFlowerGif.setVisibility(View.VISIBLE);
                ivThrowBottle.setVisibility(View.INVISIBLE);
                sendEmptyMessageDelayed(THROWBOTTLEEDN,2000);
                Glide.with(activity).load(R.drawable.water_flower).into(ivWaterFlowerGif);
                break;
            case THROWBOTTLEEDN:
                ivThrowBottle.setVisibility(View.INVISIBLE);
                ivWaterFlowerGif.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onButVipEvent(BuyVipEvent event){
        this.viewModel.refreshUserData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_pick_bottle://捞漂流瓶
                // With no picks left, the VIP screen opens instead and nothing else runs.
                if(fishingAmount<=0){
                    Navigations.goBuyVip(FeatureEnum.FISHING_BOTTLE);
                    return;
                }
                // The start time is taken before the request, so the observer's elapsed time
                // covers the whole wait.
                mStartTime = System.currentTimeMillis();
                this.rlThrowBottleUi.setVisibility(View.VISIBLE);
                viewModel.fishingBottle();
                Glide.with(activity).load(R.drawable.pick_bottle_on_gif).into(ivThrowBottleGif);
                // The filter stays on until PICKSUCCESS or PICKFAILURE removes it.
                this.ivRootBac.setFilter();
                break;
            case R.id.rl_throw_bottle://扔漂流瓶
                if(throwAmount<=0){
                    Navigations.goBuyVip(FeatureEnum.THROW_BOTTLE);
                    return;
                }
                // The dialog callback receives the written text; empty text only shows the bottle
                // again and sends nothing.
                DialogFragmentHelper.showReadBottleDialog(activity,data->{
                    if(!TextUtils.isEmpty(data)){
                        ivThrowBottle.setVisibility(View.VISIBLE);
                        // The target is the splash view's position, so the translation moves the
                        // bottle by the difference. A bottle at x=100 with the splash at x=300
                        // moves 200 px right.
                        float endY=ivWaterFlowerGif.getY();
                        float endX=ivWaterFlowerGif.getX();

                        float startY=ivThrowBottle.getY();
                        float startX=ivThrowBottle.getX();

                        AnimationSet animationSet = new AnimationSet(true);

                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(1000);//设置动画持续时间
                        animationSet.addAnimation(alphaAnimation);

                        // The scale runs 1200 ms, 200 ms longer than the other parts, and shrinks
                        // the view about its center.
                        ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f,0.0f,1.0f,0.0f,
                                Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
                        animationSet.addAnimation(scaleAnimation);
                        scaleAnimation.setDuration(1200);//设置动画持续时间

                        RotateAnimation rotateAnimation=new RotateAnimation(0.0f,360.0f,
                                Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
                        rotateAnimation.setDuration(1000);
                        rotateAnimation.setInterpolator(new AccelerateInterpolator());
                        animationSet.addAnimation(rotateAnimation);

                        TranslateAnimation translateAnimation=new TranslateAnimation(0,endX-startX,0,endY-startY);
                        translateAnimation.setDuration(1000);
                        animationSet.addAnimation(translateAnimation);

                        this.ivThrowBottle.startAnimation(animationSet);
                        // THROWBOTTLESTART is queued at 1000 ms, matching the end of the 1000 ms
                        // fade, spin and move.
                        sendEmptyMessageDelayed(THROWBOTTLESTART,1000);
                        // The request is sent at once, and its result arrives through the throw
                        // observer apart from the animation timing.
                        this.viewModel.newDriftingBottle(data);
                    }else{
                        ivThrowBottle.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Caps each label at "99+": 150 shows "99+", 99 shows "99", and 0 or a negative count is shown
     * as it is.
     */
    public void setTvText(){
        if(fishingAmount>99){
            tvPickNumber.setText("99+");
        }else{
            tvPickNumber.setText(String.valueOf(fishingAmount));
        }
        if(throwAmount>99){
            tvThrowNumber.setText("99+");
        }else{
            tvThrowNumber.setText(String.valueOf(throwAmount));
        }
    }
}
