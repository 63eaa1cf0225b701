/*
 * Edits one profile feature chosen by the "featureTypeNo" extra and returns the result to the
 * caller. initData picks the mode: types below 7 show a free-text field that is filled from the
 * "info" extra or given a hint, and other types show a selectable tag list filled by getData. The
 * list has a header row that opens a dialog for adding a custom tag. Tapping the title-right
 * button packs either the text or every selected tag name into a string list under "info", echoes
 * the type back, and finishes with RESULT_OK. ButterKnife.bind must run before initData because
 * initData uses the bound views.
 */
package com.sl.myapp.ui.activity.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.dialog.IDialogResultListener;
import com.sl.myapp.entity.MeInfoBean;
import com.sl.myapp.ui.adapter.MeInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModifyInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MeInfoAdapter mInfoAdapter;
    private List<MeInfoBean> datas;
    /**
     * Feature index read from the launching intent. It indexes both the modify_title and
     * modify_info_prompt string arrays and switches between text mode and tag mode.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Resources resources = getResources();
        String[] title = resources.getStringArray(R.array.modify_title);
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so the caller must supply
        // them. If the key is absent from the bundle, getInt yields 0, which selects the first
        // title.
        type = bundle.getInt("featureTypeNo");
        setTitle(title[type]);
        tvTitleRight.setText(R.string.tv_ok);
        //大于等于7是标签选择，隐藏etInfo
        if (type < 7) {
            recyclerview.setVisibility(View.GONE);
            String info = bundle.getString("info");
            // An empty or missing "info" leaves the field blank and shows this type's prompt
            // instead; for example, type 2 uses modify_info_prompt[2].
            if (TextUtils.isEmpty(info)) {

                String[] prompts = resources.getStringArray(R.array.modify_info_prompt);
                etInfo.setHint(prompts[type]);
            } else {
                etInfo.setText(info);
            }
        } else {
            etInfo.setVisibility(View.GONE);
        }
        // The tag list and adapter are built in both modes; in text mode the RecyclerView is only
        // hidden.
        datas = new ArrayList<>();
        //填充标签数据
        getData();
        mInfoAdapter = new MeInfoAdapter(datas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(mInfoAdapter);
        // Inflating against the RecyclerView's parent with attachToRoot false lets the layout
        // params resolve without adding the view there; the adapter then attaches it as a header.
        View headView = getLayoutInflater().inflate(R.layout.recyclerview_information_head, (ViewGroup) (recyclerview.getParent()), false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        mInfoAdapter.addHeaderView(headView);
        mInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position counts data items only, so it indexes datas directly, while the
                // RecyclerView also counts the header row; with one header, tapping tag 3 updates
                // datas[3] and refreshes adapter row 4.
                datas.get(position).rebelSelect();
                mInfoAdapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    private void showDialog() {
        DialogFragmentHelper.showEditDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String data) {
                // A tag typed in the dialog is created already selected and is inserted at the top
                // of the list.
                MeInfoBean b = new MeInfoBean();
                b.setName(data);
                b.setSelect(true);
                mInfoAdapter.addData(0, b);
            }
        }, true);
    }

    @OnClick({R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent intent = new Intent();
                ArrayList<String> infos = new ArrayList<>();
                intent.putExtra("featureTypeNo", type);
                // Text mode returns a one-element list holding the field text, which may be empty.
                // Tag mode returns the names of the selected tags in list order, which may be
                // none.
                if (type < 7) {
                    infos.add(etInfo.getText().toString());
                } else {
                    for (MeInfoBean b : datas) {
                        if (b.isSelect()) {
                            infos.add(b.getName());
                        }
                    }
                }

                intent.putStringArrayListExtra("info", infos);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Fills datas with 20 placeholder tags numbered 0 to 19, each left at MeInfoBean's default
     * selection state.
     */
    private void getData() {
        MeInfoBean info = null;
        for (int i = 0; i < 20; i++) {
            info = new MeInfoBean();
            info.setName("标签：" + i);
            datas.add(info);
        }
    }
}
