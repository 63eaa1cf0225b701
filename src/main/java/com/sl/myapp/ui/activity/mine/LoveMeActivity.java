/*
 * Shows the users who like the current user in a two-column grid, loading them page by page from
 * WhoLoveMeViewModel. onCreate sends users without the cached feature to the VIP purchase screen,
 * builds the adapter over one list and requests page 0. Each successful page is appended and
 * triggers a request for the next one until the last page. Tapping a user remembers its position
 * and opens their profile, and a LoveMeEvent received on the main thread removes that remembered
 * entry.
 */
package com.sl.myapp.ui.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sl.myapp.R;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.event.LoveMeEvent;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.ui.adapter.LoveMeAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.WhoLoveMeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 谁喜欢我
 */
public class LoveMeActivity extends ViewModelActivity<WhoLoveMeViewModel> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Request code handed to goUserInfo for the profile screen.
     */
    private final int REQUEST_CODE = 111;

    private List<User> mList;
    private LoveMeAdapter mAdapter;
    /**
     * Position of the last tapped item. It starts at 0, so an event before any tap removes the
     * first entry.
     */
    private int currentPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_me);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitle(R.string.tv_love_me_title);
        // finish() only asks for the activity to close, so the setup and first page request below
        // still run.
        if (!CacheUtil.isHavaViewWhoLikeMe()) {
            Navigations.goBuyVip(FeatureEnum.VIEW_WHO_LIKE_ME);
            finish();
        }
        mList = new ArrayList<>();
        currentPostion = 0;
        mAdapter = new LoveMeAdapter(mList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(gridLayoutManager);
        // Page numbers start at 0, and each request asks for 20 users.
        viewModel.getLoveMeList(0, 20);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPostion = position;
                User user = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPair", false);
                bundle.putBoolean("isLoveMe", true);
                Navigations.goUserInfo(bundle, LoveMeActivity.this, REQUEST_CODE, user);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoveMeEvent(LoveMeEvent event) {
        if (event != null) {
            // Only the remembered position is used; the event's contents are ignored.
            mAdapter.remove(currentPostion);
        }
    }

    @Override
    protected void observeViewModel(WhoLoveMeViewModel viewModel) {
        viewModel.getLoveMeListLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                Page<User> page = data.getData();
                List<User> content = page.getContent();
                mList.addAll(content);
                mAdapter.setNewData(mList);
                // Example: with 3 total pages, the responses for pages 0 and 1 request pages 1 and
                // 2, and page 2 stops because 3 < 3 fails. A total of 0 stops at once.
                int totlePage = page.getTotalPages();
                int number = page.getNumber();
                // keep loading the following pages until all are fetched
                if (number + 1 < totlePage) {
                    ++number;
                    this.viewModel.getLoveMeList(number, 20);
                }
            } else {
                // On failure no further page is requested, so loading ends after the last
                // successful page.
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
