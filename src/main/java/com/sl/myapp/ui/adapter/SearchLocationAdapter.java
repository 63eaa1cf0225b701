/*
 * Shows location search tips from the AMap search service, with the tip's district on the city
 * line and its name on the address line.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;

import java.util.List;

public class SearchLocationAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    private Context mContext ;

    public SearchLocationAdapter(List<Tip> data, Context context) {
        super(R.layout.item_search_location, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_city,item.getDistrict())
                .setText(R.id.tv_address,item.getName());
    }
}
