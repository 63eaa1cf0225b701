/*
 * First step of reporting a user. onCreate asks the view model for the report reason types, and
 * the observer turns each TextDic into its content text for the list. A tap opens the detailed
 * screen for a result, passing the user id and the chosen text. When that screen comes back with
 * RESULT_OK the report has been sent, so this screen finishes too.
 */
package com.sl.myapp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.ui.adapter.ReportAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 举报：lists the report reasons for the user given in the "userId" extra; a reason opens the
 * detailed report, and a report sent there closes this screen too.
 */
public class ReportActivity extends ViewModelActivity<ReportViewModel> {

    /**
     * Used both to start the detailed screen and to recognise its answer in onActivityResult; the
     * two must match.
     */
    private final int REQUEST_CODE = 111;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private final List<String> reasons = new ArrayList<>();
    private ReportAdapter adapter;
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        setTitle(R.string.tv_report_title);
        // 0 when the extra is absent, and that 0 is still passed on to the detailed screen.
        userId = getIntent().getLongExtra("userId", 0);
        adapter = new ReportAdapter(reasons, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) ->
                Navigations.goReportDetailed(userId, reasons.get(position), this, REQUEST_CODE));
        viewModel.loadTipOffTypes();
    }

    @Override
    protected void observeViewModel(ReportViewModel viewModel) {
        // Each emission clears the list before refilling it, so a repeated load does not duplicate
        // reasons.
        viewModel.getTipOffTypesLiveData().observe(this, types -> {
            reasons.clear();
            for (TextDic type : types) {
                reasons.add(type.getContent());
            }
            adapter.setNewData(reasons);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled detailed screen leaves this list open so another reason can be chosen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
