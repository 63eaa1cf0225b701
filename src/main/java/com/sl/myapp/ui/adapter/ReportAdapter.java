/*
 * Shows a plain list of strings, one per row, in the row's title text view.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext ;

    public ReportAdapter(List<String> data, Context context) {
        super(R.layout.item_report, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_help_title,item);
    }
}
