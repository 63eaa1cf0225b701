/*
 * Screen where a new user picks an avatar and uploads it before entering the app. Tapping the
 * placeholder or the preview opens a single-image picker, and onActivityResult stores the chosen
 * path, shows it and sets humanImg. The continue button uploads that path through UserViewModel.
 * On success, observeViewModel asks LoginViewModel to refresh the token, and the login LiveData
 * observer then opens the main screen and finishes. Without a picked image, the button only shows
 * a toast.
 */
package com.sl.myapp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.sl.myapp.R;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Constants;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.Utils;
import com.sl.myapp.viewmodel.LoginViewModel;
import com.sl.myapp.viewmodel.UserViewModel;

import java.util.List;

public class FirstAvatarActivity extends ViewModelActivity<UserViewModel> {


    /**
     * Links picker results back to this screen in onActivityResult.
     */
    private final int REQUEST_CODE = 111;
    /**
     * A second view model besides the activity's own. It is obtained in initLoginViewModel and
     * used only after a successful upload.
     */
    private LoginViewModel loginViewModel;
    @BindView(R.id.add_user_avatar)
    ImageView addUserAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    private String imagePath;//头像本地路径
    private boolean humanImg;//是否已选择头像

    private CharSequence avatar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_avatar);
        ButterKnife.bind(this);
        setTitle(R.string.tv_avatar_title);
        hiddenBack();
        initView();
        Utils.finishAllActivity(this);
        // This assigns loginViewModel, which the upload observer dereferences. An upload can only
        // start from a click after onCreate has returned.
        initLoginViewModel();
    }

    //----------------------- 登录相关
    private void initLoginViewModel() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Every emission opens the main screen and finishes; the observer does not inspect data.
        loginViewModel.getLoginLiveData().observe(this, data -> {
            Navigations.goMain();
            finish();
        });
    }


    private void initView() {

        llGoon.setOnClickListener(v -> {
            // humanImg turns true only after a picker result with exactly one image, so imagePath
            // is set whenever this branch runs.
            if (humanImg) {
                addImage(imagePath);
            } else {
                Toast.makeText(context, "请选择您的头像", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void observeViewModel(UserViewModel viewModel) {
        // A successful upload triggers a token refresh, and its emission on the login LiveData
        // drives navigation; a failed upload shows the server's message.
        viewModel.getUserAvatarData().observe(this, data -> {
            if (data.isSuccess()) {
                loginViewModel.refershToken();
            } else {
                Toast.makeText(context, data.getResMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.add_user_avatar, R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Both targets open the same picker, so the user can pick again after an image is shown.
        switch (view.getId()) {
            case R.id.add_user_avatar:
                selectAvatar();
                break;
            case R.id.iv_avatar:
                selectAvatar();
                break;
        }
    }

    //选择头像
    private void selectAvatar() {
        // Single selection with at most one image and a camera entry; the result comes back to
        // onActivityResult under REQUEST_CODE.
        new ImagePicker()
                .pickType(ImagePickType.SINGLE)//设置选取类型(拍照、单选、多选)
                .maxNum(1)//设置最大选择数量(此处决定单选还是多选)
                .needCamera(true)//是否需要在界面中显示相机入口
                .cachePath(Constants.PhoteCachePath)//自定义缓存路径
                .displayer(new GlideImagePickerDisplayer())//自定义显示图片设置
                .start(FirstAvatarActivity.this, REQUEST_CODE);//REQUEST_CODE为Activity回调请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, which keeps any earlier choice.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //获取选择器返回的数据
            Bundle bundle = data.getExtras();
            List<ImageBean> resultList = bundle.getParcelableArrayList("ImageBeans");
            // Only a result of exactly one image is taken; any other count leaves the state
            // unchanged.
            if (resultList.size() == 1) {
                ImageBean imageBean = resultList.get(0);
                imagePath = imageBean.getImagePath();
                ImageUtils.with(this, ivAvatar).setImage(imagePath);
                // Once the add icon is hidden, the preview ivAvatar becomes the tap target for
                // picking again.
                addUserAvatar.setVisibility(View.GONE);
                humanImg = true;
            }
        }

    }

    //上传头像
    private void addImage(String imagePath) {

        viewModel.addUserAvatar(imagePath);
    }

    private ImagePickerCropParams getCropParams() {
        //自定义裁剪参数
        return new ImagePickerCropParams(1, 1, 295, 295);
    }

}
