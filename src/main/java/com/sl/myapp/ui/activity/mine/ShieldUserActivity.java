/*
 * Shows blocked users and lets one be unblocked. onCreate requests the list, and the list observer
 * replaces mList with each response. Tapping a row remembers its position and asks for
 * confirmation; on confirm the view model unmutes that user id, and a successful unmute removes
 * the remembered row and posts RefreshMoments on EventBus. Tapping a child view in a row opens
 * that user's profile for a result under REQUEST_CODE.
 */
package com.sl.myapp.ui.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.CommonDialogFragment;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.dialog.IDialogResultListener;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.ui.adapter.ShieldUserAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.ui.msg.RefreshMoments;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.ShieldViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏蔽用户
 */
public class ShieldUserActivity extends ViewModelActivity<ShieldViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ShieldUserAdapter mAdapter;
    /**
     * Request code sent with the profile screen launch.
     */
    private final int REQUEST_CODE = 111;
    List<User> mList;
    /**
     * Adapter position of the row last tapped, read when the unmute result arrives.
     */
    private int currentPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield_user);
        ButterKnife.bind(this);
        setTitle(R.string.tv_shield_title);
        // The response arrives through the list observer registered in observeViewModel, which
        // refills mList.
        viewModel.getShieldList();
        // mList is created here and shared with the adapter; the observer refills this same list
        // and hands it back through setNewData.
        mAdapter = new ShieldUserAdapter(mList = new ArrayList<>(), this);
        LinearLayoutManager managerNewPair = new LinearLayoutManager(activity);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(managerNewPair);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPostion = position;
                // Position indexes mList directly, because this adapter has no header row.
                long userId = mList.get(position).getUserId();
                showDeleteDialog(userId);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                User user = mList.get(position);
                Bundle bundle = new Bundle();
                // Flags passed to the profile screen together with the user.
                bundle.putBoolean("isPair", true);
                bundle.putBoolean("isLoveMe", false);
                Navigations.goUserInfo(bundle, ShieldUserActivity.this, REQUEST_CODE, user);

            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    private void showDeleteDialog(long userId) {
        DialogFragmentHelper.showConfirmDialog(getSupportFragmentManager(), "是否取消屏蔽该联系人", new IDialogResultListener<Integer>() {
            @Override
            public void onDataResult(Integer result) {
                // Only a RESULT_OK result triggers the unmute; any other result does nothing, and
                // so does the empty cancel listener.
                if (result == RESULT_OK) {
                    viewModel.unmute(userId);
                }
            }
        }, true,new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void observeViewModel(ShieldViewModel viewModel) {
        viewModel.getUnmuteLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // Removes the row saved at tap time, resets the saved position to 0 and asks for
                // a moments refresh.
                mAdapter.remove(currentPostion);
                currentPostion = 0;
                EventBus.getDefault().post(new RefreshMoments());
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
        viewModel.getmomentsShieldListLiveData().observe(this, data -> {
            // Each list response replaces the whole of mList; a failed one shows its message.
            if (!data.isSuccess()) {
                ToastUtils.showToast(this, data.getResMsg());
                return;
            }
            List<User> list = data.getData();
            mList.clear();
            mList.addAll(list);
            mAdapter.setNewData(mList);
        });
    }
}
