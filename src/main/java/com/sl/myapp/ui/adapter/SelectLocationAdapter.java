/*
 * Shows the user's locations with section titles and a hook mark on selected rows. Only the first
 * two rows carry a title: row 0 gets the current-location title and row 1 the roaming title.
 * Selection is a set of layout positions; toggleSelection adds the header count before storing a
 * position, and convert checks the bound row's layout position against the set.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.UserLocation;

import java.util.HashSet;
import java.util.List;

public class SelectLocationAdapter extends BaseQuickAdapter<UserLocation, BaseViewHolder> {

    private Context mContext ;

    ///用于存放谁被点击的索引
    private HashSet<Integer> mSelected ;

    public SelectLocationAdapter(List<UserLocation> data, Context context) {
        super(R.layout.item_location, data);

        this.mContext = context;
        this.mSelected = new HashSet<>();

    }

    @Override
    protected void convert(BaseViewHolder helper, UserLocation item) {
        // Both branches set the hook explicitly, so a recycled row never keeps a stale mark.
        if(mSelected.contains(helper.getLayoutPosition())){
            helper.setVisible(R.id.iv_hook,true);
        }else{
            helper.setVisible(R.id.iv_hook,false);
        }

        ///如果位置是0和1的话
        if(helper.getLayoutPosition() < 2){
            helper.setGone(R.id.location_title_prompt,true);
        }else {
            helper.setGone(R.id.location_title_prompt,false);
        }

        // Row 1 titles the roaming locations; every other row sets the layout's own title back, as
        // a recycled view may still hold row 1's.
        if(helper.getLayoutPosition() == 1){
            helper.setText(R.id.location_title_prompt,R.string.tv_my_roaming_location);
        }else{
            helper.setText(R.id.location_title_prompt,R.string.tv_my_location);
        }
        helper.setText(R.id.tv_city,item.getLocationTitle())
                .setText(R.id.tv_address,item.getLocationDesc());
    }

    /**
     * Returns the live set, not a copy, so changing it changes what the next bind shows.
     */
    public HashSet<Integer> getSelection() {
        return mSelected;
    }


    /**
     * The loop needs the positions it must refresh, so the set is cleared only after the loop.
     */
    public void deselectAll() {
        for (Integer position : mSelected) {
            this.notifyItemChanged(position);
        }
        mSelected.clear();
    }


    /**
     * Adds every position from 0 to getItemCount() - 1, then rebinds every row so each one shows
     * the hook.
     */
    public void selectAll() {
        mSelected.clear();
        for(int i=0;i<getItemCount();i++){
            mSelected.add(i);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Turns the data index into a layout position before toggling. For example, with one header,
     * pos 0 toggles position 1, so the hook shows on the first data row.
     */
    public  void toggleSelection(int pos) {

        pos += getHeaderLayoutCount();

        if (mSelected.contains(pos)) {
            this.mSelected.remove(pos);
        } else {
            this.mSelected.add(pos);
        }
        notifyItemChanged(pos);
    }


}
