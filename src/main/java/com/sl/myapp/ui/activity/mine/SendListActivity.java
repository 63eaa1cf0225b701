/*
 * Lists anonymous vindications by loading every page in turn. onCreate requests page 0. The
 * observer appends each page's content to vindicationList, refreshes the adapter, and requests the
 * next page until it reaches the last page reported by the response. A failed response shows its
 * message and stops the chain.
 */
package com.sl.myapp.ui.activity.mine;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.myapp.R;
import com.sl.myapp.database.entity.AnonymousVindication;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.ui.adapter.SendListAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.SecreLoveViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 送审名单界面
 */
public class SendListActivity extends ViewModelActivity<SecreLoveViewModel> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Accumulates the content of all loaded pages.
     */
    private List<AnonymousVindication> vindicationList = new ArrayList<>();
    private SendListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_list);
        ButterKnife.bind(this);
        setTitle(R.string.tv_send_list_title);
        mAdapter = new SendListAdapter(vindicationList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(mAdapter);
        // Page numbers start at 0; the observer requests the later pages.
        viewModel.getVindicationList(0);
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    protected void observeViewModel(SecreLoveViewModel viewModel) {
        viewModel.getVindicationListLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                Page<AnonymousVindication> vindicationPage = data.getData();
                List<AnonymousVindication> newData = vindicationPage.getContent();
                vindicationList.addAll(newData);
                // The same growing list is passed each time, so the adapter shows every page
                // loaded so far.
                mAdapter.setNewData(vindicationList);
                int totalPage = vindicationPage.getTotalPages();
                int page = vindicationPage.getNumber();
                // Pages are zero-based. With 3 total pages, page 0 requests page 1, page 1
                // requests page 2, and page 2 stops because 3 < 3 is false. A response reporting 0
                // total pages also stops.
                if (page + 1 < totalPage) {
                    this.viewModel.getVindicationList(page + 1);
                }
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }
}
