/*
 * Binds a draggable list of named entries, each with a checkbox that mirrors the item's select
 * flag.
 */
package com.sl.myapp.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.entity.MeInfoBean;

import java.util.List;

public class MeInfoAdapter extends BaseItemDraggableAdapter<MeInfoBean,BaseViewHolder> {

    private FragmentActivity mContext;

    public MeInfoAdapter(List<MeInfoBean> data,FragmentActivity context) {
        super(R.layout.item_information, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfoBean item) {
        // Both branches set the checkbox explicitly, so a recycled row never keeps the previous
        // item's check state.
        if (item.isSelect()){
            helper.setChecked(R.id.cb_info_select,true);
        }else {
            helper.setChecked(R.id.cb_info_select,false);
        }
        helper.setText(R.id.tv_info_name,item.getName());
    }
}
