/*
 * Shows a match screen with the current user's first avatar beside the matched user's first
 * avatar, plus a prompt naming the matched user. initView reads user directly, so it must already
 * be filled in by then, for example by PairSuccessActivity$$ARouter$$Autowired. The close and
 * start-chat buttons both end the activity.
 */
package com.sl.myapp.ui.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sl.myapp.R;
import com.sl.myapp.customize.CircleImageView;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.ui.base.BaseActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.GsonUtil;

public class PairSuccessActivity extends BaseActivity {

    @BindView(R.id.civ_me_photo)
    CircleImageView civMePhoto;
    @BindView(R.id.civ_pair_photo)
    CircleImageView civPairPhoto;
    @BindView(R.id.tv_pair_success_prompt)
    TextView tvPairSuccessPrompt;
    @BindView(R.id.tv_start_chat)
    TextView tvStartChat;
    @BindView(R.id.tv_closs)
    TextView tvCloss;

    /**
     * The matched user, assigned from outside this class and read by initView and the start-chat
     * branch.
     */
    public User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair_success);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.color_88000000));
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    void initView() {
        User me = CacheUtil.getUserData();
        // Both avatar lists need at least one entry, because get(0) throws on an empty list.
        Glide.with(this).load(me.getAvatars().get(0).getImageUrl()).into(civMePhoto);
        Glide.with(this).load(user.getAvatars().get(0).getImageUrl()).into(civPairPhoto);
        // The matched user's nickname fills the %s in the prompt.
        tvPairSuccessPrompt.setText(String.format("你和%s相互喜欢了对方", user.getNickName()));
    }

    @OnClick({R.id.tv_closs, R.id.tv_share, R.id.tv_start_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_closs:
                finish();
                break;
            case R.id.tv_start_chat:
                GsonUtil.GsonString(user);
                finish();
                break;
        }
    }

}
