/*
 * Shows Amap input-tip suggestions for the text typed in etLocation and sends the tapped one back
 * to the caller. Each edit, trimmed, starts a new asynchronous Inputtips query in search. A
 * successful answer replaces the contents of tips, the list the adapter also holds, and refreshes
 * the rows. A tap reads the Tip at that position from the same list, puts its fields into a
 * RESULT_OK Intent and finishes the screen.
 */
package com.sl.myapp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.sl.myapp.R;
import com.sl.myapp.ui.adapter.SearchLocationAdapter;
import com.sl.myapp.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 搜索位置：lists the places Amap's input tips give for the text typed; the place tapped is
 * returned (name, district, address, latitude, longitude).
 */
public class SearchLocationActivity extends BaseActivity {

    /** Amap's code for a search that succeeded. */
    private static final int SUCCESS = 1000;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list shared with the adapter; click positions index straight into it, so it must
     * hold the same rows the adapter shows.
     */
    private final List<Tip> tips = new ArrayList<>();
    private SearchLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        adapter = new SearchLocationAdapter(tips, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The lambda's adapter parameter hides the field of the same name; only position is used.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Tip tip = tips.get(position);
            // The caller reads these keys; latitude and longitude are doubles taken from the tip's
            // point.
            setResult(RESULT_OK, new Intent()
                    .putExtra("name", tip.getName())
                    .putExtra("district", tip.getDistrict())
                    .putExtra("address", tip.getAddress())
                    .putExtra("latitude", tip.getPoint().getLatitude())
                    .putExtra("longitude", tip.getPoint().getLongitude()));
            finish();
        });
        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that spaces alone at either end give the same query text; every edit
                // still sends a request.
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(text, ""));
        inputtips.setInputtipsListener((list, rCode) -> {
            // On any other code the rows already shown stay as they were and nothing is told to
            // the user.
            if (rCode == SUCCESS) {
                tips.clear();
                tips.addAll(list);
                adapter.setNewData(tips);
            }
        });
        // Returns at once; the listener set above runs later, when the answer arrives.
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Finishes without calling setResult, so the caller gets the canceled result and no extras.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
