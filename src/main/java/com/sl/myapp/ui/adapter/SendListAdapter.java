/*
 * Binds each AnonymousVindication in the list to one item_send_love row, showing its name and its
 * creation time as text.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.AnonymousVindication;
import com.sl.myapp.util.TimeUtils;

import java.util.List;

public class SendListAdapter extends BaseQuickAdapter<AnonymousVindication, BaseViewHolder> {
    private Context mContext;

    public SendListAdapter(List<AnonymousVindication> data, Context context) {
        super(R.layout.item_send_love, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnonymousVindication item) {
        // The raw createTime is turned into display text by TimeUtils.getStrTime before both views
        // are set in one chained call.
        String strTime = TimeUtils.getStrTime(item.getCreateTime());
        helper.setText(R.id.tv_send_name, item.getName())
                .setText(R.id.tv_send_date,strTime);
    }

}
