/*
 * Collects a report: a description typed in editText and photos shown in a 3-column grid,
 * submitted with the user id and reason title through the view model. The photos list is also the
 * grid's data and ends with an empty placeholder entry, drawn as the add tile, while it holds
 * fewer than 9 entries. Tapping that tile opens the image picker, whose paths are inserted before
 * the placeholder in onActivityResult. The submit result arrives through the observed LiveData and
 * either closes the screen with RESULT_OK or shows the server's message.
 */
package com.sl.myapp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.sl.myapp.R;
import com.sl.myapp.ui.adapter.SendPhotoAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 举报详情：the reason given in the "title" extra, a description and up to 9 photos, sent as a
 * report on the user in the "userId" extra.
 */
public class ReportDetailedActivity extends ViewModelActivity<ReportViewModel> {

    private static final int MAX_PHOTOS = 9;
    /**
     * Request code for the image picker; onActivityResult accepts only answers carrying it.
     */
    private final int REQUEST_CODE = 111;

    @BindView(R.id.rv_select_img)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.ll_goon)
    LinearLayout llGoon;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * The chosen photos, then an empty entry for the add tile while fewer than 9 are chosen.
     */
    private final List<String> photos = new ArrayList<>();
    private SendPhotoAdapter adapter;
    private long userId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detailed);
        ButterKnife.bind(this);
        userId = getIntent().getLongExtra("userId", 0);
        title = getIntent().getStringExtra("title");
        setTitle(R.string.tv_report_title);
        tvTip.setText(title);
        // Starts with only the placeholder, so an empty grid still shows the add tile.
        photos.add("");
        adapter = new SendPhotoAdapter(photos, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last entry opens the picker, and only while the list size is not 9. The
            // placeholder's position equals the number of photos chosen: with 3 photos it sits at
            // position 3 and the picker is asked for 9 - 3 = 6 more.
            if (position == photos.size() - 1 && photos.size() != MAX_PHOTOS) {
                ImageUtils.getImagePicker(this, REQUEST_CODE, MAX_PHOTOS - position);
            }
        });
    }

    public void onViewClicked(View view) {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getString(R.string.report_content_not_null));
            return;
        }
        // Copied so the grid's own list keeps its placeholder; remove("") drops the first empty
        // entry, which is the placeholder.
        List<String> images = new ArrayList<>(photos);
        images.remove("");
        // Returns without waiting; the outcome is handled by the observer set in observeViewModel.
        viewModel.asubmitTipOff(userId, title, content, images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<ImageBean> images = data.getExtras().getParcelableArrayList("ImageBeans");
            // The placeholder comes out first so new paths append after the existing photos. With
            // 2 photos and the placeholder, and 3 picked, the list becomes 5 paths and then a new
            // placeholder, 6 entries.
            photos.remove("");
            for (ImageBean image : images) {
                photos.add(image.getImagePath());
            }
            if (photos.size() < MAX_PHOTOS) {
                photos.add("");
            }
            adapter.setNewData(photos);
        }
    }

    @Override
    protected void observeViewModel(ReportViewModel viewModel) {
        viewModel.getAsubmitTipOffLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                ToastUtils.showToast(this, getString(R.string.report_success));
                // RESULT_OK is what ReportActivity waits for to finish as well.
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
