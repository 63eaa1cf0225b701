/*
 * Shows the signed-in user's profile and a menu of account actions. initData fills the profile
 * from the cached user; it runs after a refresh request succeeds, when the fragment becomes
 * visible, and on a RefreshMoments event. A menu click opens another screen, shows the support
 * dialog, logs out, or downloads a share image. The share image is downloaded on a network thread
 * and media-scanned, and the resulting uri is posted into the view model's share LiveData. That
 * LiveData's observer then opens the system share sheet or shows an error.
 */
package com.sl.myapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.myapp.BasicApp;
import com.sl.myapp.R;
import com.sl.myapp.customize.CircleImageView;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.net.Http;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.ui.activity.mine.LoveMeActivity;
import com.sl.myapp.ui.activity.mine.SendListActivity;
import com.sl.myapp.ui.activity.setting.SystemSettingsActivity;
import com.sl.myapp.ui.base.ViewModelFragment;
import com.sl.myapp.ui.msg.RefreshMoments;
import com.sl.myapp.util.AppActivityManager;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.util.share2.Share2;
import com.sl.myapp.viewmodel.MineViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends ViewModelFragment<MineViewModel> implements View.OnClickListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, if it implements the interface. It is set in onAttach, cleared in onDetach,
     * and read only by onButtonPressed.
     */
    private OnFragmentInteractionListener mListener;
    private CircleImageView ivUserAvatar;
    private TextView tvUserNick;
    private TextView tvUserSchool;
    private LinearLayout llEditInformation;
    private TextView tvLogout;
    private RelativeLayout rlVip;
    private RelativeLayout rlShapeApp;
    private boolean isStudentAuth;
    private RelativeLayout rlkefu;
    private RelativeLayout rlUpdataPwd;
    private RelativeLayout rlXieyi;
    private RelativeLayout rlYinsi;

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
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
        // Registered here and unregistered in onDetach, so RefreshMoments events reach
        // onAddMoments between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void observeViewModel(MineViewModel viewModel) {
        // Only the success flag is used; initData then reads the user from CacheUtil, not from the
        // response.
        viewModel.getRefreshUserDataLiveData().observe(this,data->{
            if(data.isSuccess()){
                initData();
            }
        });
        // The share click below feeds this observer with either the scanned image uri or a
        // failure. On success the uri is shared as an image through the system chooser.
        viewModel.getShareAppLiveData().observe(this,data->{
            if(data.isSuccess()){
                new Share2.Builder(getActivity())
                        .setContentType("image/*")
                        .setShareFileUri(data.getData())//设置分享文件的uri
                        .setTitle("分享App二维码")

                        .forcedUseSystemChooser(true)//是否强制使用系统的分享面板
                        .build()
                        .shareBySystem();
            }else{
                ToastUtils.showToast(getContext(),data.getResMsg());
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(root==null){
            // Built once, so the refresh at the end runs only on the first inflate. Later visits
            // are refreshed by setUserVisibleHint.
            root=inflater.inflate(R.layout.fragment_mine, container, false);
            ivUserAvatar = root.findViewById(R.id.iv_user_avatar);

            tvUserNick = root.findViewById(R.id.tv_user_nick);
            tvUserSchool = root.findViewById(R.id.tv_user_school);
            llEditInformation = root.findViewById(R.id.ll_edit_information);
            rlVip = root.findViewById(R.id.rl_my_vip);
            rlUpdataPwd= root.findViewById(R.id.rl_updata_password);
            rlShapeApp = root.findViewById(R.id.rl_shape_app);
            tvLogout= root.findViewById(R.id.tv_logout);
            rlkefu = root.findViewById(R.id.rl_contact_kefu);
            rlXieyi = root.findViewById(R.id.rl_xieyi);
            rlYinsi = root.findViewById(R.id.rl_yinsi);

            ivUserAvatar.setOnClickListener(this);
            tvUserNick.setOnClickListener(this);
            tvUserSchool.setOnClickListener(this);
            llEditInformation.setOnClickListener(this);
            rlXieyi.setOnClickListener(this);
            rlYinsi.setOnClickListener(this);

            rlVip.setOnClickListener(this);
            rlUpdataPwd.setOnClickListener(this);
            rlShapeApp.setOnClickListener(this);
            tvLogout.setOnClickListener(this);
            rlkefu.setOnClickListener(this);
            root.findViewById(R.id.rl_love_me).setOnClickListener(this);
            root.findViewById(R.id.rl_send_list).setOnClickListener(this);
            root.findViewById(R.id.rl_system_settings).setOnClickListener(this);
            // The refresh is requested only after all views are found, because its observer fills
            // them through initData.
            viewModel.refreshUserData();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onCreateView's refresh fills it instead.
        if (isVisibleToUser && root != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddMoments(RefreshMoments refreshMoments){
        initData();
    }

    /**
     * Takes the first avatar, so the cached user needs at least one. The support row is hidden
     * when the login data has no support text, and nothing here shows it again.
     */
    private void initData(){
        User user= CacheUtil.getUserData();
        UserAvatar avatar = user.getAvatars().get(0);
        String nickName = user.getNickName();
        String school = user.getSchool();
        this.isStudentAuth=user.isStudentAuth();
        ImageUtils.with(getActivity(),ivUserAvatar).setImage(avatar.getImageUrl());
        tvUserNick.setText(nickName);
        tvUserSchool.setText(school);
        String kefu = CacheUtil.getLoginData().getKefu();
        if(TextUtils.isEmpty(kefu)){
            rlkefu.setVisibility(View.GONE);
        }
        user.getValidFeatures();
    }

    /**
     * Forwards the uri to the host when one is attached, and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_edit_information://修改资料
                Navigations.goEditInformation();
                break;
            case R.id.rl_contact_kefu://联系客服

                // The support text is read again at click time; empty text ends the click with no
                // dialog.
                String kefu = CacheUtil.getLoginData().getKefu();
                if(TextUtils.isEmpty(kefu)){
                    return;
                }
                // The support text is rendered as HTML in a confirm dialog, and the dialog's
                // result is ignored.
                DialogFragmentHelper.showTitleConfirmDialog(activity.getSupportFragmentManager(),
                        "温馨提示",
                        Html.fromHtml(kefu),
                        "取消",
                        "确定",
                        result -> {
                        },true);
                break;
            case R.id.rl_my_vip://会员中心
                Navigations.goBuyVip(FeatureEnum.THROW_BOTTLE);
                break;
            case R.id.rl_shape_app://分享APP
                // The download blocks, so it runs on the network executor. Results go back through
                // postValue, which hands them to the main thread for the observer.
                BasicApp.getIntance().getAppExecutors().networkIO().execute(()->{
                    String shareImageUrl = CacheUtil.getLoginData().getPlqShareImageUrl();
                    // The image is saved as app.png in the app's external cache directory.
                    String appImagePath = activity.getExternalCacheDir()+File.separator+"app.png";
                    boolean downLoad = Http.download(shareImageUrl, appImagePath);
                    if(downLoad){
                        // The scan supplies a content uri for the saved file, and that uri is what
                        // the share sheet receives.
                        MediaScannerConnection.scanFile(activity, new String[]{appImagePath},null,  new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path,Uri uri) {
                                viewModel.getShareAppLiveData().postValue(ApiResponse.ok(uri));
                            }
                        });
                    }else{
                        // A failed download is reported with code 1 and a retry message, which the
                        // observer shows as a toast.
                        viewModel.getShareAppLiveData().postValue(ApiResponse.fail(1,"分享失败，请重试！"));
                    }
                });
                break;
            case R.id.rl_love_me://谁喜欢我
                startActivity(new Intent(activity, LoveMeActivity.class));
                break;
            case R.id.rl_send_list://我的表白
                startActivity(new Intent(activity, SendListActivity.class));
                break;
            case R.id.rl_system_settings://系统设置
                startActivity(new Intent(activity, SystemSettingsActivity.class));
                break;
            case R.id.rl_updata_password://修改密码
                Navigations.goChangePW();
                break;
            case R.id.rl_xieyi:
                Navigations.goActWeb("用户协议","file:///android_asset/agreement.html");
                break;
            case R.id.rl_yinsi:
                Navigations.goActWeb("隐私政策","file:///android_asset/agreement.html");
                break;
            case R.id.tv_logout://退出登录
                // The cached login is cleared before the activities close and the login screen
                // opens, so nothing started afterwards reads the old session data.
                CacheUtil.exitLogin();
                AppActivityManager.getInstance().killAllActivity();
                Navigations.goLogin();
                break;
        }
    }

    /**
     * Contract for host activities that want uri callbacks from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
