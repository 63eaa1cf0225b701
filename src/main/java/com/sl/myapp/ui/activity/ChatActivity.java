/*
 * Shows one drifting bottle as a chat thread and lets the user send replies to it. onCreate
 * compares the cached user id with the bottle owner to choose which party's name and avatar to
 * show. It seeds the list with the bottle's own text, then asks the view model for earlier
 * replies. The send button calls replyBottle. Both observers in observeViewModel add to the list
 * and adapter that onCreate creates.
 */
package com.sl.myapp.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.net.response.DriftingBottleReply;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.ui.adapter.BottleChatAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.ReceivedDriftingBottleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 聊天界面
 */
public class ChatActivity extends ViewModelActivity<ReceivedDriftingBottleViewModel> {
    /**
     * Filled from the "driftingBottle" intent extra by ChatActivity$$ARouter$$Autowired. onCreate
     * reads it without a null check, so it must be set by then.
     */
    DriftingBottle driftingBottle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.chat_message_input)
    EditText chatMessageInput;
    @BindView(R.id.send_btn)
    Button tvSendBtn;

    private BottleChatAdapter adapter;
    private List<DriftingBottleReply> list;
    /**
     * The current user's id from CacheUtil. It is compared with the bottle owner and stamped on
     * locally added replies.
     */
    private long userId;
    private final int REQUEST_CODE = 111;
    private String imageUrl;
    /**
     * True when the current user threw this bottle, so the peer is the replier.
     */
    private boolean isSelf;
    /**
     * The last text passed to replyBottle, which the reply observer reads back. A second send
     * before the first result arrives overwrites it.
     */
    private String sentMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        userId = CacheUtil.getUserData().getUserId();
        // Example: cached id 5 and owner id 5 give isSelf true, so the title and avatar come from
        // getReplyUser(). Owner id 7 gives false, so they come from getUser(). Either user needs
        // at least one avatar, since get(0) is read.
        isSelf = userId == driftingBottle.getUserId();
        if (!isSelf) {
            setTitle(driftingBottle.getUser().getNickName());
            imageUrl = driftingBottle.getUser().getAvatars().get(0).getImageUrl();
        } else {
            setTitle(driftingBottle.getReplyUser().getNickName());
            imageUrl = driftingBottle.getReplyUser().getAvatars().get(0).getImageUrl();
        }

        list = new ArrayList<>();
        adapter = new BottleChatAdapter(list, this, imageUrl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(layoutManager);

        // The first bubble is the bottle itself, built as a reply credited to its owner so the
        // adapter draws it like any message. Fetched replies go after it.
        DriftingBottleReply bottleReply = new DriftingBottleReply();
        bottleReply.setDriftingBottleId(driftingBottle.getDriftingBottleId());
        bottleReply.setReplyContent(driftingBottle.getContent());
        bottleReply.setReplyUserId(driftingBottle.getUserId());
        list.add(bottleReply);
        viewModel.bottleReplyList(driftingBottle.getDriftingBottleId());

        tvSendBtn.setOnClickListener(v -> {
            String chatMessage = chatMessageInput.getText().toString();
            if (!TextUtils.isEmpty(chatMessage)) {
                // The input is left untouched here; the success observer shows the text kept in
                // sentMessage, and only then clears it.
                sentMessage = chatMessage;
                viewModel.replyBottle(driftingBottle.getDriftingBottleId(), chatMessage);
            } else {
                ToastUtils.showToast(this, "不能发送空消息");
            }
        });

        // Tapping the user's own avatar opens profile editing, and tapping the other avatar opens
        // the peer's profile. Any other child view is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_me_icon:
                    Navigations.goEditInformation();
                    break;
                case R.id.iv_other_icon:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPair", true);
                    bundle.putBoolean("isLoveMe", false);
                    // Opens the peer's profile with fixed pairing flags. REQUEST_CODE tags the
                    // returned result.
                    Navigations.goUserInfo(bundle, this, REQUEST_CODE, isSelf ? driftingBottle.getReplyUser() : driftingBottle.getUser());
                    break;
            }
        });

    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void observeViewModel(ReceivedDriftingBottleViewModel viewModel) {
        viewModel.bottleReplyListLiveData.observe(this, data -> {
            if (data.isSuccess()) {
                Page<DriftingBottleReply> page = data.getData();
                // Appends the whole page after the entries already held and never removes any, so
                // each delivery grows the list.
                list.addAll(page.getContent());
                adapter.setNewData(list);
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });

        viewModel.replyBottleLiveData.observe(this, data -> {
            if (data.isSuccess()) {
                // The shown entry uses the text that was sent, credited to the current user, and
                // carries no bottle id.
                String chatMessage = sentMessage;
                DriftingBottleReply bottleReply = new DriftingBottleReply();
                bottleReply.setReplyContent(chatMessage);
                bottleReply.setReplyUserId(userId);
                // The input is cleared only on success. On failure the typed text stays in the
                // box.
                chatMessageInput.setText("");
                adapter.addData(bottleReply);
            } else {
                ToastUtils.showToast(activity, data.getResMsg());
            }
        });
    }

}
